package analytics2

import com.bumptech.glide.load.engine.bitmap_recycle.c_2

/**
 * Перенаправляет вызовы в реализацию [AnalyticsApi], возвращаемую базовым классом.
 */
object AnalyticsFacade : c_2(2), AnalyticsApi {

    /**
     * Every member looks up t() afresh and casts it; a result that is not AnalyticsApi throws
     * ClassCastException.
     */
    override fun logEvent(screenName: String, payload: Map<String?, Any?>?) {
        (t() as AnalyticsApi).logEvent(screenName, payload)
    }

    override var userId: String
        get() = (t() as AnalyticsApi).userId
        set(value) {
            (t() as AnalyticsApi).userId = value
        }

    override val sessionId: String
        get() = (t() as AnalyticsApi).sessionId
}
