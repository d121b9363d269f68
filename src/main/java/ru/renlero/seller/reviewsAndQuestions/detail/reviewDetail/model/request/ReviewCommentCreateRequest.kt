/*
 * Moshi-serialized body for creating a comment on a review: the parent comment id may be null,
 * while the UUID and text are required.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewCommentCreateRequest(
    @Json(name = "parent_comment_id") val parentCommentId: Long?,
    @Json(name = "review_uuid") val reviewUuid: String,
    @Json(name = "text") val text: String
)
