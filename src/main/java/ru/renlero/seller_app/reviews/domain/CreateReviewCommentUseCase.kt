/*
 * Builds a comment-creation request from a parent comment id, review uuid and text, posts it
 * through the repository's api, and returns the call's outcome wrapped in a Result.
 */
package ru.renlero.seller_app.reviews.domain

import ru.renlero.seller_app.common.data.repository.ReviewRepository
import ru.renlero.seller_app.reviews.data.model.request.ReviewCommentCreateRequest

class CreateReviewCommentUseCase(
    private val reviewsRepository: ReviewRepository
) {
    suspend fun execute(parentCommentId: Long, reviewUuid: String, text: String) = runCatching {
        val request = ReviewCommentCreateRequest(
            parentCommentId = parentCommentId,
            reviewUuid = reviewUuid,
            text = text,
        )
        reviewsRepository.api.createComment(request)
    }
}
