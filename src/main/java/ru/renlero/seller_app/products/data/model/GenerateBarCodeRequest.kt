/*
 * Holds the product id sent to request a barcode, serialized under product_id.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenerateBarCodeRequest(
  @Json(name = "product_id") val productId: String
)
