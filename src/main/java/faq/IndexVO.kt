/*
 * Display values for one index entry: a PriceRateValues value, a color title and tooltip, a
 * quantity with a shown flag, and integer percentages with prefixes.
 */
package faq

import ru.renlero.seller.products.garmeZo.presentation.widgets.PriceRateValues

data class IndexVO(
    val priceRateValue: PriceRateValues,
    val colorIndexTitle: String,
    val colorIndexTooltip: String,
    val isQuantityShown: Boolean,
    val quantity: String,
    val percentagePrefix: String,
    val percentage: Int,
    val dailyPercentageChange: Int,
    val recommendationPrefix: String,
    val recommendationPercentage: Int,
)
