package analytics

/**
 * A UI element an analytics UI event names (a button, an input, a switch, a toggle):
 * [ru.renlero.seller_app.core.api.analytics.AnalyticsEvent.UiEvent] carries one.
 */
interface AnalyticsElement
