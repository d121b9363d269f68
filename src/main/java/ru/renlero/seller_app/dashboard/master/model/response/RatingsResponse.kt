/*
 * Holds the ratings list that is decoded from the JSON key "ratings".
 */
package ru.renlero.seller_app.dashboard.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RatingsResponse(
    @Json(name = "ratings") val ratings: List<RatingDTO>,
)
