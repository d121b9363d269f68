/*
 * Moshi-serialized request naming, by UUID, the review whose comments are listed.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewCommentListRequest(
    @Json(name = "review_uuid") val reviewUuid: String
)
