package ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.requests

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.data.response.ProductPriceDTO

/** The body of v1/adv/campaign/product_count: the products a new campaign would take. */
@JsonClass(generateAdapter = true)
data class AllowedProductsFilterRequest(
    @Json(name = "filter")
    val alnoNorFilter: AllowedProductsFilterDTO,
)

/** The new campaign's product filter; null brands or category mean any. */
@JsonClass(generateAdapter = true)
data class AllowedProductsFilterDTO(
    @Json(name = "brands")
    val brands: List<String>?,
    @Json(name = "price")
    val priceDTO: ProductPriceDTO,
    @Json(name = "profitable")
    val profitable: Boolean,
    @Json(name = "category")
    val category: Long?,
)
