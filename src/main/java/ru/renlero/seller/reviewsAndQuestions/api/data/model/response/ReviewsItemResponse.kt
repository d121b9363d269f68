/*
 * One review as returned by the API, with fourteen non-null properties, each mapped from a
 * snake_case JSON key. Nested objects use ReviewsTextResponse and ReviewProductResponse, and
 * status uses the ReviewStatusDTO enum names. createdAt is a LocalDateTime, which Moshi can read
 * only if a matching adapter is registered on the Moshi instance. comments_amount and
 * comments_count are separate keys, and each is stored separately.
 */
package ru.renlero.seller.reviewsAndQuestions.api.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class ReviewsItemResponse(
    @Json(name = "author_name")
    val authorName: String,
    @Json(name = "dislikes_amount")
    val dislikesAmount: Int,
    @Json(name = "rating")
    val rating: Int,
    @Json(name = "created_at")
    val createdAt: LocalDateTime,
    @Json(name = "has_unread_comment")
    val hasUnreadComment: Boolean,
    @Json(name = "comments_amount")
    val commentsAmount: Int,
    @Json(name = "comments_count")
    val commentsCount: Int,
    @Json(name = "likes_amount")
    val likesAmount: Int,
    @Json(name = "videos_count")
    val videosCount: Int,
    @Json(name = "uuid")
    val uuid: String,
    @Json(name = "status")
    val status: ReviewStatusDTO,
    @Json(name = "text")
    val text: ReviewsTextResponse,
    @Json(name = "photos_count")
    val photosCount: Int,
    @Json(name = "product")
    val product: ReviewProductResponse
)
