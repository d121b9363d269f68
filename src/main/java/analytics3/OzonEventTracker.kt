package analytics3

import analytics.AnalyticsLogger
import analytics.IdentifierSource
import analytics.UserProperty
import android.content.Context
import okhttp3.CookieJar
import platform.availability.PlatformServiceAvailability
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.tracker.OzonTracker
import ru.renlero.tracker.sendEvent.ActionType
import ru.renlero.tracker.sendEvent.Page

/**
 * Sends the app's analytics events to the tracker (OzonTracker), which App creates at start from the
 * same context, ID cookies, services availability and app-store identifier. Events logged before the
 * tracker exists are dropped; errors, messages and properties are left to the other trackers.
 */
class OzonEventTracker(
    val context: Context,
    val cookieJar: CookieJar,
    val platformServices: PlatformServiceAvailability,
    val identifierSource: IdentifierSource,
) : AnalyticsLogger {

    private val tracker: OzonTracker?
        get() = OzonTracker.instance

    /** Sends the events the tracker keeps waiting. */
    override fun flush() {
        tracker?.forceSendEvents()
    }

    override fun setUserProperties(vararg properties: UserProperty) {
    }

    /** A screen view goes out as a "view" on its page, a banner view as a "view"; any other event as a "click" named by the event. */
    override fun logEvent(event: AnalyticsEvent?) {
        val current = tracker ?: return
        when (event) {
            null -> Unit
            is AnalyticsEvent.ScreenViewEvent -> current.sendEvent(ActionType("view"), page = Page(event.screenName))
            is AnalyticsEvent.WidgetViewEvent -> current.sendEvent(ActionType("view"), name = event.toString())
            else -> current.sendEvent(ActionType("click"), name = event.toString())
        }
    }

    override fun reset() {
    }

    override fun logError(message: String?, throwable: Throwable) {
    }

    override fun logMessage(message: String, tag: String?) {
    }

    override fun startSession() {
    }

    override fun logScreen(message: String) {
    }
}
