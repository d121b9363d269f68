/*
 * Holds a list of review items, declared with the SkipBadElements qualifier, plus a has_next flag,
 * each bound to a snake_case JSON key.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.renlero.seller_app.core.network.adapters.qualifiers.SkipBadElements

@JsonClass(generateAdapter = true)
data class ReviewListResponse(
    @param:Json(name = "reviews") @param:SkipBadElements val reviews: List<ReviewsItemResponse>,
    @param:Json(name = "has_next") val hasNext: Boolean,
)
