/*
 * Loads the comments of one review by its UUID from the repository and maps each one, in the same
 * order, through the comment mapper.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.domain.usecase

import presentation.reviews.ReviewCommentMapper
import app.data.reviews.ReviewsRepository

class GetReviewCommentItemsUseCase(
    private val reviewsRepository: ReviewsRepository,
    private val reviewCommentMapper: ReviewCommentMapper,
) {
    suspend fun execute(reviewUuid: String) =
        reviewsRepository.getReviewComments(reviewUuid).map { reviewCommentMapper.mapReviewComment(it) }
}
