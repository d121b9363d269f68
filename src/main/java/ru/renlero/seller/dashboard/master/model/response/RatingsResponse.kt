/*
 * Wraps the required list of ratings under the "ratings" key; RatingsResponseJsonAdapter reads and
 * writes it.
 */
package ru.renlero.seller.dashboard.master.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RatingsResponse(
    @Json(name = "ratings") public val ratings: List<RatingDTO>,
) {
    override fun toString(): String = "RatingsResponse(ratings=$ratings)"
}
