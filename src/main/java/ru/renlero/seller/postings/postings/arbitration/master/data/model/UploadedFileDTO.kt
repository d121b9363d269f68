/*
 * Describes a file by its MIME type, name and URI, all kept as plain strings and all required when
 * parsed.
 */
package ru.renlero.seller.postings.postings.arbitration.master.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadedFileDTO(
    @Json(name = "mime")
    val mime: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "uri")
    val uri: String
)
