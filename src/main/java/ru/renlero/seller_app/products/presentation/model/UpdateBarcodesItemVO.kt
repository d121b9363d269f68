/*
 * Moshi model of one barcode and its error list, both required, read from the keys barcode and
 * errors.
 */
package ru.renlero.seller_app.products.presentation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateBarcodesItemVO(
    @Json(name = "barcode") val barcode: String,
    @Json(name = "errors") val errorsVO: List<UpdateBarcodesItemErrorVO>
)
