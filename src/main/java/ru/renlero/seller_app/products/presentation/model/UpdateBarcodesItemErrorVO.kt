/*
 * Moshi model of one barcode error, whose code and message come from same-named JSON keys and must
 * be non-null.
 */
package ru.renlero.seller_app.products.presentation.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateBarcodesItemErrorVO(
    @Json(name = "code") val code: String,
    @Json(name = "message") val message: String
)
