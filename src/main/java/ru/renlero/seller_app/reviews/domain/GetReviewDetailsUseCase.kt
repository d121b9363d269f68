/*
 * Loads one review's details through the repository's api and converts the response into the
 * ReviewDetail2 screen model. Only the network call sits inside runCatching, so exceptions from
 * the call become a failed Result. The conversion then runs in Result.map, which is applied only
 * to a successful value. Each nested part (author, context answers, product, photos, videos and
 * text) is rebuilt field by field into its ReviewDetail2 counterpart before the final object is
 * assembled.
 */
package ru.renlero.seller_app.reviews.domain

import reviewmapper.ReviewDetailMapper
import reviewmodel.ReviewText
import ru.renlero.seller_app.common.data.repository.ReviewRepository
import ru.renlero.seller_app.reviews.data.model.request.ReviewDetailsRequest
import ru.renlero.seller_app.reviews.presentation.detail.ReviewDetail2
import ru.renlero.seller_app.reviews.presentation.model.ReviewItemStatus

class GetReviewDetailsUseCase(
    private val reviewsRepository: ReviewRepository,
    private val mapper: ReviewDetailMapper,
) {
    /**
     * reviewId is used only to build the request, and the model's id comes from the response uuid.
     * The author's guid is carried over as companyUuid.
     */
    suspend fun execute(reviewId: String) =
        runCatching { reviewsRepository.api.getReviewDetails(ReviewDetailsRequest(reviewId)) }
            .map { reviewDetail ->
                val author = ReviewDetail2.ReviewAuthorModel(
                    name = reviewDetail.author.name,
                    avatarUri = reviewDetail.author.avatarUri,
                    companyUuid = reviewDetail.author.guid,
                )
                val contextAnswers =
                    reviewDetail.contextQuestionsAnswers.map { contextAnswerModel ->
                        ReviewDetail2.ContextAnswerModel(
                            answer = contextAnswerModel.answer,
                            question = contextAnswerModel.question,
                        )
                    }
                val productInfoModel = ReviewDetail2.ProductInfo(
                    itemArticle = reviewDetail.product.itemArticle,
                    itemSku = reviewDetail.product.itemSku,
                    itemTitle = reviewDetail.product.itemTitle,
                    itemUrl = reviewDetail.product.itemUrl,
                    itemId = reviewDetail.product.itemId,
                )
                val photos = reviewDetail.photos.map { imageMedia ->
                    ReviewDetail2.ImageMedia(
                        height = imageMedia.height,
                        width = imageMedia.width,
                        url = imageMedia.url
                    )
                }
                val videos = reviewDetail.videos.map { videoMedia ->
                    ReviewDetail2.VideoItem(
                        height = videoMedia.height,
                        width = videoMedia.width,
                        previewUrl = videoMedia.previewUrl,
                        shortVideoPreview = videoMedia.shortVideoPreview,
                        uploadId = videoMedia.uploadId,
                        url = videoMedia.url,
                    )
                }
                // Blank sections become null, so a positive text of "  " is stored as null while
                // "Fits well" is kept, and consumers can test for null instead of blank strings.
                val review = ReviewText(
                    negative = reviewDetail.text.negative.takeIf { it.isNotBlank() },
                    comment = reviewDetail.text.comment.takeIf { it.isNotBlank() },
                    positive = reviewDetail.text.positive.takeIf { it.isNotBlank() },
                )
                // The response status is matched to ReviewItemStatus by constant name, and valueOf
                // throws IllegalArgumentException when no constant has that name. Because this
                // runs inside map, not runCatching, that exception is thrown to the caller instead
                // of being returned as a failed Result.
                return@map ReviewDetail2(
                    author = author,
                    contextAnswers = contextAnswers,
                    createdAt = reviewDetail.createdAt,
                    dislikesAmount = reviewDetail.dislikesAmount,
                    id = reviewDetail.uuid,
                    isCommentable = reviewDetail.isCommentable,
                    likesAmount = reviewDetail.likesAmount,
                    photos = photos,
                    product = productInfoModel,
                    rating = reviewDetail.rating,
                    reviewUrl = reviewDetail.reviewUrl,
                    status = ReviewItemStatus.valueOf(reviewDetail.status.name),
                    text = review,
                    videos = videos,
                )
            }
}
