/*
 * Carries the text of a new comment, its review UUID and an optional parent comment ID.
 */
package ru.renlero.seller_app.reviews.data.model.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReviewCommentCreateRequest(
    @Json(name = "parent_comment_id") val parentCommentId: Long?,
    @Json(name = "review_uuid") val reviewUuid: String,
    @Json(name = "text") val text: String,
)
