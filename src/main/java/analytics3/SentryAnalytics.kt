/*
 * Forwards analytics calls to Sentry: events and screens become breadcrumbs, user properties
 * become scope tags, and errors and messages are sent as reports. Only flush initializes the
 * Sentry Android SDK with the dsn.
 */
package analytics3

import android.content.Context
import analytics.AnalyticsLogger
import analytics.UserProperty
import app.config.AppConfig
import io.sentry.Breadcrumb
import io.sentry.IScope
import io.sentry.Sentry
import io.sentry.SentryLevel
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent
import ru.renlero.seller_app.core.network.ServerException

class SentryAnalytics(
    private val context: Context,
    private val session: AppConfig
) : AnalyticsLogger {

    // The system property seller.sentry.dsn points the reports at another receiver (the tests' own).
    private val dsn = System.getProperty("seller.sentry.dsn") ?: "https://SENTRY_PUBLIC_KEY@sentry.example/SENTRY_PROJECT_ID"

    /**
     * Each call runs the SDK initialization again with the same dsn.
     */
    override fun flush() {
        SentryAndroid.init(context, AndroidLogger()) { options ->
            options.dsn = dsn
        }
    }

    /**
     * A null event still adds a breadcrumb, whose message is the text "null" from toString().
     */
    override fun logEvent(event: AnalyticsEvent?) {
        Sentry.addBreadcrumb(Breadcrumb().apply {
            type = "user"
            category = "analytics"
            message = event.toString()
        })
    }

    /**
     * Each property becomes a tag named after it; a repeated name keeps the last value.
     */
    override fun setUserProperties(vararg properties: UserProperty) {
        Sentry.configureScope { scope ->
            properties.forEach { property ->
                scope.setTag(property.name, property.value.toString())
            }
        }
    }

    /**
     * The callback edits only this capture's scope. For a ServerException, msg is ignored; for any
     * other throwable, a non-null msg goes into the "file" tag.
     */
    override fun logError(msg: String?, throwable: Throwable) {
        Sentry.captureException(throwable) { scope ->
            if (throwable is ServerException) {
                enrichWithServerError(throwable, scope)
            } else if (msg != null) {
                scope.setTag("file", msg)
            }
        }
    }

    override fun logScreen(message: String) {
        setLoggerBreadcrumb(message, level = SentryLevel.INFO)
    }

    override fun startSession() {
    }

    override fun reset() {
    }

    override fun logMessage(message: String, type: String?) {
        Sentry.captureMessage(message) { scope ->
            type?.let { scope.setTag("type", it) }
        }
    }

    private fun setLoggerBreadcrumb(msg: String, level: SentryLevel) {
        Sentry.addBreadcrumb(Breadcrumb().apply {
            type = "info"
            message = msg
            this.level = level
        })
    }

    /**
     * Request details go into a "Request" context and the tags below; any value passed through
     * toString() shows up as the text "null" when it is null.
     */
    private fun enrichWithServerError(throwable: ServerException, scope: IScope) {
        scope.contexts["Request"] = mapOf(
            "message" to throwable.message.toString(),
            "responseBody" to throwable.errorBody.toString()
        )
        scope.setTag("httpCode", throwable.httpCode.toString())
        scope.setTag("serverCode", throwable.serverCode)
        scope.setTag("requestUrl", throwable.requestUrl.toString())
        scope.setTag("traceId", throwable.traceId.toString())
        // The last three tags come from the AppConfig passed in: its title, isEnabled and
        // isDismissible().
        scope.setTag("OzonId", session.title)
        scope.setTag("hasCookieAccessToken", session.isEnabled.toString())
        scope.setTag("hasCookieRefreshToken", session.isDismissible().toString())
    }
}
