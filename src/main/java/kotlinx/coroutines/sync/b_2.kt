package kotlinx.coroutines.sync

import screen.Screen

/**
 * The app's merged helpers that its files call as `b_2.X(...)`; here the deep-link registration the
 * route keys make while they initialise (`b_2.g(this, uriPattern)`).
 */
object b_2 {

    /** Adds to [screen] a deep link with the URI pattern [uriPattern]. */
    @JvmStatic
    fun g(screen: Screen, uriPattern: String) {
        screen.registerDeepLink(uriPattern)
    }
}
