/*
 * Holds a banner as three required strings, id, text and title, each stored under the same JSON
 * key.
 */
package ru.renlero.seller_app.dashboards.domain.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Banner(
    @Json(name = "id") val id: String,
    @Json(name = "text") val text: String,
    @Json(name = "title") val title: String,
)
