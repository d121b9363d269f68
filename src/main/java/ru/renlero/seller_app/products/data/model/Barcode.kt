/*
 * Moshi model of a barcode with its status and an error object that JSON may leave null.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Barcode(
    @Json(name = "barcode") val barcode: String,
    @Json(name = "status") val status: BarcodeStatusDTO,
    @Json(name = "error") val error: BarcodeError?,
)
