/*
 * Holds an uploaded video's name and url, both required strings from the same-named JSON keys.
 */
package ru.renlero.seller.products.editCreate.media.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UploadVideoResponse(
    @Json(name = "name")
    public val name: String,
    @Json(name = "url")
    public val url: String,
)
