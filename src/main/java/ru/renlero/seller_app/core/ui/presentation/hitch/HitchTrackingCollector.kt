/*
 * Turns a stream of (scrolling, pull-to-refresh refreshing) pairs into HitchTracker start and stop
 * calls; the hitching flag makes starts and stops strictly alternate, and refreshing always ends
 * tracking.
 */
package ru.renlero.seller_app.core.ui.presentation.hitch

import kotlinx.coroutines.flow.FlowCollector
import performance.HitchTracker

class HitchTrackingCollector : FlowCollector<Pair<Boolean, Boolean>> {

    private var hitching: Boolean = false

    override suspend fun emit(value: Pair<Boolean, Boolean>) {
        val (isScrolling, isP2RRefreshing) = value
        when {
            isP2RRefreshing && hitching -> {
                HitchTracker.stop()
                hitching = false
            }

            isScrolling && !isP2RRefreshing && !hitching -> {
                HitchTracker.start()
                hitching = true
            }

            // Any other value while tracking stops it: (true, false) then (false, false) stops,
            // and so would a repeated (true, false).
            hitching -> {
                HitchTracker.stop()
                hitching = false
            }
        }
    }
}
