/*
 * Holds one badge of a promo, a color string and a title, both required; as a plain class it
 * compares by identity.
 */
package ru.renlero.seller_app.promos.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class PromoBadgeDTO(
    @Json(name = "color")
    val color: String,
    @Json(name = "title")
    val title: String,
)
