package kz

import timber.log.Timber

/** The app's log front as its files call it (`k_2.a.h(message)`), handing on to Timber. */
class k_2 {
    companion object a {
        /** Logs [message] as a warning. */
        @JvmStatic
        fun h(message: String) = Timber.w(message)
    }
}
