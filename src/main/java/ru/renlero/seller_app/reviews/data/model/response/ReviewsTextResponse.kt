/*
 * Holds a review's negative, comment and positive text parts; all three are required non-null
 * strings.
 */
package ru.renlero.seller_app.reviews.data.model.response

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
