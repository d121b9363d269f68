/*
 * Holds a PDF file returned as JSON: its content type, its file content as a string and its file
 * name, all required.
 */
package ru.renlero.seller.products.editCreate.barcode.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BarcodePdf(
    @Json(name = "contentType") val contentType: String,
    @Json(name = "fileContent") val fileContent: String,
    @Json(name = "fileName") val fileName: String,
)
