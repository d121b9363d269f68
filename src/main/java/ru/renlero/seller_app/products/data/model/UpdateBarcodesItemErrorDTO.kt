/*
 * Error entry for one barcode update, carrying a code and a message, both required strings.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateBarcodesItemErrorDTO(
    @Json(name = "code")
    val code: String,
    @Json(name = "message")
    val message: String
)
