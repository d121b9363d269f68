/*
 * Describes a file to open: its name, MIME type and URI, each a required JSON string.
 */
package ru.renlero.seller.postings.postings.arbitration.master.data.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OpenArbitrationResponse(
    @Json(name = "file_name") val fileName: String,
    @Json(name = "mime") val mime: String,
    @Json(name = "uri") val uri: String,
)
