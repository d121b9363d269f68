package tracking

import analytics.Analytics
import analytics.AnalyticsLogger

/**
 * The analytics entry point the products screens name for their events: every call goes to the
 * app's [Analytics.instance].
 */
object AnalyticsTracker : AnalyticsLogger by Analytics.instance
