/*
 * Holds a rating's hint as three required strings: description, title and url, none of which may
 * be null or absent when RatingHintDTOJsonAdapter parses them.
 */
package ru.renlero.seller.dashboard.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RatingHintDTO(
    @Json(name = "description") public val description: String,
    @Json(name = "title") public val title: String,
    @Json(name = "url") public val url: String,
) {
    override fun toString(): String = "RatingHintDTO(description=$description, title=$title, " +
        "url=$url)"
}
