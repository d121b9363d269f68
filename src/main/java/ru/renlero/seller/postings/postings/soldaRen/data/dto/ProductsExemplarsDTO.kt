/*
 * Response model that holds one product id and its exemplars. The list is decoded through whatever
 * adapter Moshi has registered for the SkipBadElements qualifier.
 */
package ru.renlero.seller.postings.postings.soldaRen.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

@JsonClass(generateAdapter = true)
data class ProductsExemplarsDTO(
    @Json(name = "product_id") val productId: String,
    @Json(name = "exemplars") @SkipBadElements val exemplars: List<ExemplarDTO>
)
