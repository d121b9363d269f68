package analytics2

interface AnalyticsApi {

    /**
     * Реализация по умолчанию, делегирующая все вызовы в [AnalyticsFacade].
     */
    object DelegatingAnalytics : AnalyticsApi {
        private val analytics: AnalyticsFacade = AnalyticsFacade
        /**
         * Both fields refer to the same AnalyticsFacade object.
         */
        private val delegate: AnalyticsFacade = analytics

        override val sessionId: String
            get() = delegate.sessionId

        override var userId: String
            get() = delegate.userId
            set(value) {
                delegate.userId = value
            }

        override fun logEvent(screenName: String, payload: Map<String?, Any?>?) {
            delegate.logEvent(screenName, payload)
        }
    }

    companion object {
        /**
         * DEFAULT is the DelegatingAnalytics object itself, so every call ends in AnalyticsFacade.
         */
        val DEFAULT: DelegatingAnalytics = DelegatingAnalytics
    }

    fun logEvent(screenName: String, payload: Map<String?, Any?>?)
    var userId: String
    val sessionId: String
}
