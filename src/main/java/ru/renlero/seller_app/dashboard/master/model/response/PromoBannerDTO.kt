/*
 * Describes one promo banner with an id, an image URL and a link URL, each defaulting to an empty
 * string.
 */
package ru.renlero.seller_app.dashboard.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoBannerDTO(
    @Json(name = "id") val id: String = "",
    @Json(name = "image_url") val imageUrl: String = "",
    @Json(name = "url") val url: String = ""
)
