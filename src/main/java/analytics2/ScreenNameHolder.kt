package analytics2

import analytics.Analytics
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent

/**
 * The [AnalyticsApi] the app sets in [AnalyticsApi.holder] at start: it keeps the name of the screen
 * on show (set as [userId], read back as [sessionId], which the logs and hitch reports name the
 * screen by) and logs each screen view, with its parameters, to the app's analytics.
 */
class ScreenNameHolder : AnalyticsApi {

    @Volatile
    private var screenName: String = ""

    override val sessionId: String
        get() = screenName

    override var userId: String
        get() = screenName
        set(value) {
            logEvent(value, null)
        }

    override fun logEvent(screenName: String, payload: Map<String?, Any?>?) {
        this.screenName = screenName
        val params = payload?.entries
            ?.mapNotNull { (key, value) -> if (key != null && value != null) key to value else null }
            ?.toMap()
        Analytics.instance.logScreen(screenName)
        Analytics.instance.logEvent(AnalyticsEvent.ScreenViewEvent(screenName, params))
    }
}
