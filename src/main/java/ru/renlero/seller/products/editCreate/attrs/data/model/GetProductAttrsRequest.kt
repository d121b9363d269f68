/*
 * Request body pairing a commercial category id with a product id; both are required non-null
 * strings.
 */
package ru.renlero.seller.products.editCreate.attrs.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProductAttrsRequest(
    @Json(name = "commercial_category_id") val categoryId: String,
    @Json(name = "product_id") val productId: String
)
