/*
 * Holds one banner's id, text and title, read from JSON keys of the same names; all three are
 * required.
 */
package ru.renlero.seller.dashboard.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BannerDTO(
    @Json(name = "id") val id: String,
    @Json(name = "text") val text: String,
    @Json(name = "title") val title: String,
)
