/*
 * Holds one copied image's preview URL and full URL, both required, under the keys preview_url and
 * url.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProductCopyMediaImageDTO(
    @Json(name = "preview_url") val previewUrl: String,
    @Json(name = "url") val url: String
)
