/*
 * Moshi model of a barcode entry with an editable flag, its status and an error that may be null.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BarcodeItemDTO(
    @Json(name = "editable") val editable: Boolean,
    @Json(name = "error") val error: BarcodeErrorDTO?,
    @Json(name = "barcode") val barcode: String,
    @Json(name = "status") val status: BarcodeStatusDTO,
)
