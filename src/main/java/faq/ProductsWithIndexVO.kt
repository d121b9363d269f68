/*
 * Product group with title, subtitle, sort order, nullable red, yellow and green indexes, and the
 * selected rate.
 */
package faq

import ru.renlero.seller.products.garmeZo.presentation.widgets.PriceRateValues

data class ProductsWithIndexVO(
    val title: String,
    val subtitle: String,
    val sortOrder: Int,
    val red: IndexVO?,
    val yellow: IndexVO?,
    val green: IndexVO?,
    val selectedRate: PriceRateValues,
)
