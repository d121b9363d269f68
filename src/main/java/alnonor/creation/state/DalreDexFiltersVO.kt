/*
 * Bundles brand and category lists with a price range and its currency into one value.
 */
package alnonor.creation.state

import app.brand2.AlnoNorBrandItem
import app.campaigns.AlnoNorCategoryItem
import ru.renlero.seller_app.currency.api.domain.model.CurrencyVO

/**
 * Every field is non-null, though either list may be empty.
 */
data class DalreDexFiltersVO(
    val brands: List<AlnoNorBrandItem>,
    val price: ProductPriceVO,
    val categories: List<AlnoNorCategoryItem>,
    val currency: CurrencyVO
)
