/*
 * Moshi-mapped JSON model of a barcode PDF file: its content type, content as text, and file name.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BarcodePdf(
    @Json(name = "contentType") val contentType: String,
    @Json(name = "fileContent") val fileContent: String,
    @Json(name = "fileName") val fileName: String
)
