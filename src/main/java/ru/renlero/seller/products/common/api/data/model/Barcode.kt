package ru.renlero.seller.products.common.api.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Barcode(
    @Json(name = "barcode") val barcode: String,
    @Json(name = "status") val status: BarcodeStatusDTO,
    @Json(name = "error") val error: EditPriceBarcodeErrorDTO?
)
