/*
 * Fetches the comments of one review by its uuid through the repository's api, and captures any
 * thrown exception as a failed Result.
 */
package ru.renlero.seller_app.reviews.domain

import ru.renlero.seller_app.common.data.repository.ReviewRepository
import ru.renlero.seller_app.reviews.data.model.request.ReviewCommentListRequest

class GetReviewCommentsUseCase(
    private val reviewsRepository: ReviewRepository,
) {
    suspend fun execute(reviewId: String) = runCatching {
        val request = ReviewCommentListRequest(reviewUuid = reviewId)
        reviewsRepository.api.getReviewComments(request)
    }
}
