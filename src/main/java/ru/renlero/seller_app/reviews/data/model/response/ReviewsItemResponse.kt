/*
 * Holds one review as it arrives in JSON: author, rating, creation time, counters, read flag,
 * status, text and product, each mapped from its snake_case key. Every property is non-null, so
 * deserialization demands every key.
 */
package ru.renlero.seller_app.reviews.data.model.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * Reading this class needs adapters for LocalDateTime, ReviewStatus and both nested response types
 * to be resolvable from the same Moshi instance.
 */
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
    val status: ReviewStatus,

    @Json(name = "text")
    val text: ReviewsTextResponse,

    @Json(name = "photos_count")
    val photosCount: Int,

    @Json(name = "product")
    val product: ReviewProductResponse,
)
