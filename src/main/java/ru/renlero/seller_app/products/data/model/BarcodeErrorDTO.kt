/*
 * Code and message pair nested in BarcodeItemDTO, with the same shape as BarcodeError.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BarcodeErrorDTO(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String,
)
