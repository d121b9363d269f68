/*
 * Per-status review totals, read from three required integer JSON keys by the generated
 * ReviewsCounterDTOJsonAdapter.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewsCounterDTO(
    @Json(name = "not_viewed_count")
    val notViewedCount: Int,
    @Json(name = "viewed_count")
    val viewedCount: Int,
    @Json(name = "processed_count")
    val processedCount: Int
)
