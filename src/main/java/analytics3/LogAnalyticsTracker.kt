/*
 * Tracker that only writes errors, messages and screen names to the log. Flush, events, user
 * properties, reset and session start are ignored.
 */
package analytics3

import analytics.AnalyticsLogger
import analytics.UserProperty
import android.util.Log
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import ru.renlero.seller_app.core.api.analytics.AnalyticsEvent

internal class LogAnalyticsTracker() : AnalyticsLogger {
    override fun flush() {
        // nothing
    }

    override fun setUserProperties(vararg properties: UserProperty) {
        // nothing
    }

    override fun logEvent(event: AnalyticsEvent?) {
        // nothing
    }

    override fun reset() {
        // nothing
    }

    override fun logError(message: String?, throwable: Throwable) {
        // The message goes in as passed, even when it is null.
        AppUtils.logError(message, null, throwable)
    }

    override fun logMessage(message: String, tag: String?) {
        AppUtils.logInfo(tag, message)
    }

    override fun startSession() {
        // nothing
    }

    override fun logScreen(message: String) {
        // The screen name is logged at info level with a null tag.
        Log.i(null, message)
    }
}
