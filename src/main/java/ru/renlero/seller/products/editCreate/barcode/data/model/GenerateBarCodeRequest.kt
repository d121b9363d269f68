/*
 * Carries one required string, the product id, serialized under the JSON key product_id.
 */
package ru.renlero.seller.products.editCreate.barcode.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenerateBarCodeRequest(
    @Json(name = "product_id") val productId: String,
)
