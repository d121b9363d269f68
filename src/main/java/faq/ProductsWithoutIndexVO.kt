/*
 * Immutable holder for titles, a color-index tooltip, an integer percentage and two quantity
 * strings.
 */
package faq

data class ProductsWithoutIndexVO(
    val title: String,
    val subtitle: String,
    val colorIndexTitle: String,
    val colorIndexTooltip: String,
    val percentagePrefix: String,
    val percentage: Int,
    val quantity: String,
    val totalQuantityInSale: String
)
