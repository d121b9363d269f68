/*
 * Product line for a partial cancellation, giving a quantity and a product id under snake_case
 * JSON keys.
 */
package ru.renlero.seller.postings.postings.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PostingPartialCancelProductDTO(
    @Json(name = "quantity") val quantity: Int,
    @Json(name = "product_id") val productId: String
)
