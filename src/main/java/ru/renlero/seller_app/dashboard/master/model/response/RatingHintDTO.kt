/*
 * Holds a rating hint's description, title and url, all of them required non-null strings in JSON.
 */
package ru.renlero.seller_app.dashboard.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingHintDTO(
    @Json(name = "description")
    val description: String,
    @Json(name = "title")
    val title: String,
    @Json(name = "url")
    val url: String,
)
