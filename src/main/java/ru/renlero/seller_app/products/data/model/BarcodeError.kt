/*
 * Moshi model of a code and message pair, nested as Barcode's error field.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BarcodeError(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String,
)
