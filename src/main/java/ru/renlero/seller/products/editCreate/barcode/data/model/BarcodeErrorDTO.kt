/*
 * Holds a barcode error's code and message, both required strings under JSON keys of the same
 * names.
 */
package ru.renlero.seller.products.editCreate.barcode.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BarcodeErrorDTO(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String,
)
