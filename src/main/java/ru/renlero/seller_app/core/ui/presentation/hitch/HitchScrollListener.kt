/*
 * Starts HitchTracker when a RecyclerView leaves the idle scroll state and stops it on return to
 * idle, keeping the previous state between callbacks.
 */
package ru.renlero.seller_app.core.ui.presentation.hitch

import androidx.recyclerview.widget.RecyclerView
import performance.HitchTracker

class HitchScrollListener : RecyclerView.OnScrollListener() {
    var scrollState = 0

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // User has stopped scrolling
            HitchTracker.stop()
        } else if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
            // Scrolling has just started
            HitchTracker.start()
        }
        // Recorded after the checks, so a DRAGGING to SETTLING change does not start tracking a
        // second time.
        scrollState = newState
    }
}
