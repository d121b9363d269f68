/*
 * Holds a single required url string read from the JSON key url.
 */
package ru.renlero.seller_app.products.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadMediaResponse(
    @Json(name = "url")
    val url: String,
)
