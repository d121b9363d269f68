/*
 * Holds a promo banner's id, image URL and link; defaults let any of the three JSON keys be
 * absent.
 */
package ru.renlero.seller.dashboard.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PromoBannerDTO(
    @Json(name = "id") val id: String = "",
    @Json(name = "image_url") val imageUrl: String = "",
    @Json(name = "url") val url: String = "",
)
