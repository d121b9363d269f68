/*
 * Holds the three text parts of a review under the JSON keys negative, comment and positive; none
 * is nullable or defaulted.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewsTextResponse(
    @Json(name = "negative")
    val negative: String,
    @Json(name = "comment")
    val comment: String,
    @Json(name = "positive")
    val positive: String,
)
