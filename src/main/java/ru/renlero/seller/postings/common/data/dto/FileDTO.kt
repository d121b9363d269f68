package ru.renlero.seller.postings.common.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A document the server hands back (act, waybill, labels, barcode): its file name and its content
 * as Base64 text.
 */
@JsonClass(generateAdapter = true)
data class FileDTO(
    @Json(name = "file_name") val fileName: String,
    @Json(name = "file_content") val fileContent: String,
)
