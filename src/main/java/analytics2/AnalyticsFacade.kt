package analytics2

import com.bumptech.glide.load.engine.bitmap_recycle.ImplementationHolder

/**
 * Перенаправляет вызовы в реализацию [AnalyticsApi], возвращаемую базовым классом.
 */
object AnalyticsFacade : ImplementationHolder(2), AnalyticsApi {

    /**
     * Every member looks up implementation() afresh and casts it; a result that is not AnalyticsApi throws
     * ClassCastException.
     */
    override fun logEvent(screenName: String, payload: Map<String?, Any?>?) {
        (implementation() as AnalyticsApi).logEvent(screenName, payload)
    }

    override var userId: String
        get() = (implementation() as AnalyticsApi).userId
        set(value) {
            (implementation() as AnalyticsApi).userId = value
        }

    override val sessionId: String
        get() = (implementation() as AnalyticsApi).sessionId
}
