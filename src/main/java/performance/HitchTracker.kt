package performance

import visibility2.VisibilityListener

/**
 * Starts and stops hitch measuring for the scrolling lists: the hitch monitor the app sets as the
 * visibility listener's delegate counts frames from [start] (its onDisappear) and reports the
 * hitch and scroll time at [stop] (its onAppear).
 */
object HitchTracker {

    fun start() {
        VisibilityListener.onDisappear()
    }

    fun stop() {
        VisibilityListener.onAppear()
    }
}
