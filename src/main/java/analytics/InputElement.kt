/*
 * An input field's name and value, both non-null, as an analytics element.
 */
package analytics

data class InputElement(
    val name: String,
    val value: String,
) : AnalyticsElement
