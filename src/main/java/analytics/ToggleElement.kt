/*
 * A toggle's name and whether it is selected, as an analytics element.
 */
package analytics

data class ToggleElement(
    val name: String,
    val isSelected: Boolean,
) : AnalyticsElement
