/*
 * Combines a watch on stored event ids with a 30-second timer into one stream of UpdateState
 * values; subscribers learn only which source fired, not the ids themselves.
 */
package ru.renlero.tracker.sendEvent

import hc.k_2
import java.util.concurrent.TimeUnit
import app.db.event.EventDao

class EventUpdateHandler(
    private val eventDao: EventDao,
) {

    companion object {

        private const val TRACKER_FORCE_UPDATE_PERIOD_MS = 30 * 1000L

    }

    enum class UpdateState { IDLE, FORCE }

    /**
     * Consecutive equal id emissions are dropped, so only an actual id change yields IDLE.
     */
    private fun eventUpdateSource() = eventDao.observeIds()
        .distinctUntilChanged()
        .map { UpdateState.IDLE }

    private fun timerUpdateSource() = k_2.interval(TRACKER_FORCE_UPDATE_PERIOD_MS, TimeUnit.MILLISECONDS)
        .map { UpdateState.FORCE }

    // IDLE on stored event changes, FORCE on every timer tick
    fun updateObservable(): k_2<UpdateState> {
        return k_2.merge(eventUpdateSource(), timerUpdateSource())
    }

}
