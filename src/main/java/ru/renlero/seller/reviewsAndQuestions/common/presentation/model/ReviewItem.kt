/*
 * Presentation model of one review: its author, rating, creation time, like, dislike, comment and
 * media counts, the review text, its status and the reviewed product.
 */
package ru.renlero.seller.reviewsAndQuestions.common.presentation.model

import app.domain.model.ReviewsText
import java.time.LocalDateTime
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.model.ReviewItemStatus

data class ReviewItem(
    val authorName: String,
    val dislikesAmount: Int,
    val rating: Int,
    val createdAt: LocalDateTime,
    val hasUnreadComment: Boolean,
    val commentsAmount: Int,
    val commentsCount: Int,
    val likesAmount: Int,
    val videosCount: Int,
    val uuid: String,
    val text: ReviewsText,
    val sku: String,
    val photosCount: Int,
    val status: ReviewItemStatus,
    val product: ReviewProduct
)
