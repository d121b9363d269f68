/*
 * Builds the detail item for one review by fetching the repository's detail record once and
 * copying it field by field into the presentation-side item. Author, product, photos, videos and
 * question-answer pairs are each wrapped in their own nested types along the way.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.domain.usecase

import presentation.reviews.ReviewItemProvider
import app.review3.ContextQuestionAnswer
import app.review3.ReviewDetailItem
import app.data.reviews.ReviewsRepository
import app.domain.model.ReviewsText
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.model.ReviewItemStatus

class GetReviewDetailsUseCase(
    private val reviewsRepository: ReviewsRepository,
    private val mapper: ReviewItemProvider,
) {
    suspend fun execute(reviewUuid: String): ReviewDetailItem {
        // This single repository call supplies every field below, and any exception it throws
        // reaches the caller unchanged.
        val details = reviewsRepository.getReviewDetail(reviewUuid)

        // Lists are mapped element by element, so an empty photo, video or question list yields an
        // empty list. Blank text parts become null; for example, a positive part of "  " ends up
        // null.
        return ReviewDetailItem(
            author = details.author.let {
                ReviewDetailItem.Author(
                    avatarUri = it.avatarUri,
                    guid = it.guid,
                    name = it.name,
                )
            },
            rating = details.rating,
            product = details.product.let {
                ReviewDetailItem.Product(
                    itemArticle = it.itemArticle,
                    itemSku = it.itemSku,
                    itemTitle = it.itemTitle,
                    itemUrl = it.itemUrl,
                    itemId = it.itemId,
                )
            },
            status = details.status.let {
                // The status is matched by enum constant name, so every name in the source status
                // must also exist in ReviewItemStatus, or valueOf throws IllegalArgumentException.
                ReviewItemStatus.valueOf(it.name)
            },
            uuid = details.uuid,
            contextQuestionsAnswers = details.contextQuestionsAnswers
                .map {
                    // The arguments are passed by position, answer first and then question, so
                    // this order must match ContextQuestionAnswer's constructor.
                    ContextQuestionAnswer(it.answer, it.question)
                },
            createdAt = details.createdAt,
            dislikesAmount = details.dislikesAmount,
            isCommentable = details.isCommentable,
            likesAmount = details.likesAmount,
            photos = details.photos.map {
                ReviewDetailItem.Photo(
                    height = it.height,
                    width = it.width,
                    url = it.url,
                )
            },
            reviewUrl = details.reviewUrl,
            // Blank text parts are treated as absent.
            body = details.text.let { textRow ->
                ReviewsText(
                    positive = textRow.positive.takeIf { it.isNotBlank() },
                    negative = textRow.negative.takeIf { it.isNotBlank() },
                    comment = textRow.comment.takeIf { it.isNotBlank() },
                )
            },
            videos = details.videos.map {
                ReviewDetailItem.Video(
                    url = it.url,
                    width = it.width,
                    height = it.height,
                    uploadId = it.uploadId,
                    previewUrl = it.previewUrl,
                    shortVideoPreview = it.shortVideoPreview
                )
            },
        )
    }
}
