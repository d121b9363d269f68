/*
 * Describes a file by its uri, file name and MIME type, under the keys uri, file_name and mime.
 */
package ru.renlero.seller_app.common.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FileUpload(
    @Json(name = "uri")
    val uri: String,
    @Json(name = "file_name")
    val fileName: String,
    @Json(name = "mime")
    val mime: String
)
