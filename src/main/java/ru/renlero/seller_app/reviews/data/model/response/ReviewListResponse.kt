/*
 * Holds one page of reviews and a has_next flag, with the reviews list read under the
 * SkipBadElements qualifier.
 */
package ru.renlero.seller_app.reviews.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

@JsonClass(generateAdapter = true)
data class ReviewListResponse(
    @Json(name = "reviews")
    @SkipBadElements
    val reviews: List<ReviewsItemResponse>,
    @Json(name = "has_next")
    val hasNext: Boolean,
)
