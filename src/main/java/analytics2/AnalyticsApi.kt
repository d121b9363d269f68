/*
 * Declares the analytics contract (event logging, user id, session id) and a default object that
 * forwards each member to AnalyticsFacade, which resolves its implementation on every call.
 */
package analytics2

import com.bumptech.glide.load.engine.bitmap_recycle.ImplementationHolder

interface AnalyticsApi {

    /**
     * Реализация по умолчанию, делегирующая все вызовы в [AnalyticsFacade].
     */
    object DelegatingAnalytics : AnalyticsApi {
        private val analytics: AnalyticsFacade = AnalyticsFacade
        private val delegate: AnalyticsFacade = analytics

        override val sessionId: String
            get() = delegate.sessionId

        override var userId: String
            get() = delegate.userId
            set(value) {
                delegate.userId = value
            }

        /**
         * JvmName is needed because a function named setUserId(String) would clash on the JVM with
         * the userId property setter; Java sees it as putUserId.
         */
        @JvmName("putUserId")
        fun setUserId(userId: String) {
            this.userId = userId
        }

        override fun logEvent(screenName: String, payload: Map<String?, Any?>?) {
            delegate.logEvent(screenName, payload)
        }
    }

    companion object {
        val DEFAULT: DelegatingAnalytics = DelegatingAnalytics

        /** Holds the implementation every call ends in; the app sets it at start. */
        val holder: ImplementationHolder
            get() = AnalyticsFacade

        /**
         * Goes DEFAULT, then the userId setter, then AnalyticsFacade.
         */
        fun setUserId(userId: String) = DEFAULT.setUserId(userId)
    }

    fun logEvent(screenName: String, payload: Map<String?, Any?>?)
    var userId: String
    val sessionId: String
}
