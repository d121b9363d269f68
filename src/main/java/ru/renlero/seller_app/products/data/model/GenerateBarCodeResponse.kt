/*
 * Holds the barcode string returned for a product, read from the barcode key.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GenerateBarCodeResponse(
  @Json(name = "barcode") val barcode: String
)
