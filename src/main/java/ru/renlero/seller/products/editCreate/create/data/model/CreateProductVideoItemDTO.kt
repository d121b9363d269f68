/*
 * Carries a video's source URL and title, both required strings, under the JSON keys src_url and
 * title.
 */
package ru.renlero.seller.products.editCreate.create.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateProductVideoItemDTO(
    @Json(name = "src_url") val srcUrl: String,
    @Json(name = "title") val title: String
)
