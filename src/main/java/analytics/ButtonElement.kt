/*
 * A button's name with optional, nullable extra parameters, as an analytics element.
 */
package analytics

data class ButtonElement(
    val name: String,
    val customParams: Map<String, Any?>?,
) : AnalyticsElement
