/*
 * Carries four required filter fields: brand and category lists, a price range and a currency
 * string, where both lists carry the SkipBadElements qualifier that decides which adapter Moshi
 * uses for them.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

@JsonClass(generateAdapter = true)
data class DalreDexFiltersResponse(
    @Json(name = "brands")
    @SkipBadElements
    val brands: List<AlnoNorBrandItemDTO>,
    @Json(name = "price")
    val price: ProductPriceDTO,
    @Json(name = "categories")
    @SkipBadElements
    val categories: List<AlnoNorCategoryDTO>,
    @Json(name = "currency_sell")
    val currencySell: String,
)
