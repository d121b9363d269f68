/*
 * Loads one page of reviews by offset. It first turns the chosen sort option into a sort field and
 * direction, then calls the repository and maps each review into a UI item with its text parts and
 * product. It returns the items with the response's hasNext flag. Paging works by offset alone, so
 * the caller must raise offset on each call while keeping the same sort and seller.
 */
package ru.renlero.seller.reviewsAndQuestions.master.domain.usecases

import app.data.reviews.ReviewsRepository
import app.domain.model.ReviewItemsPaginationData
import app.domain.model.ReviewsText
import presentationmapper.ReviewItemsMapper
import app.presentation.mapper.ReviewSortMapper
import ru.renlero.seller.reviewsAndQuestions.api.data.model.request.SortDTO
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.ReviewItem
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.ReviewProduct
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.model.ReviewItemStatus
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewsSortTypeVO

class GetReviewListUseCase(
    private val reviewsRepository: ReviewsRepository,
    private val itemMapper: ReviewItemsMapper,
    private val sortTypeMapper: ReviewSortMapper
){

    suspend fun execute(offset: Int, vo: ReviewsSortTypeVO, sellerId: String?): ReviewItemsPaginationData {
        // The when covers every enum value, so adding a sort option will not compile until it gets
        // a branch here.
        val paginationRequest: SortDTO = when(vo) {
            ReviewsSortTypeVO.NEW -> SortDTO( sortDirection = "DESC", sortBy= "CREATED_AT" )
            ReviewsSortTypeVO.USEFUL -> SortDTO( sortDirection = "DESC", sortBy= "LIKES_AMOUNT" )
            ReviewsSortTypeVO.BEST -> SortDTO( sortDirection = "DESC", sortBy= "RATING" )
            // WORST sorts by the same rating field as BEST, but ascending, so the lowest ratings
            // come first.
            ReviewsSortTypeVO.WORST -> SortDTO( sortDirection = "ASC", sortBy= "RATING" )
        }
        // A null sellerId is sent as an empty string.
        return reviewsRepository.getReviewList(offset, sellerId.orEmpty(), paginationRequest).let { response ->
            val items = response.reviews.map { item ->
                // Blank text parts are treated as missing
                val text = ReviewsText(
                    item.text.negative.ifBlank { null },
                    item.text.comment.ifBlank { null },
                    item.text.positive.ifBlank { null },
                )
                val product = ReviewProduct(
                    item.product.itemSku,
                    item.product.itemUrl,
                    item.product.itemArticle,
                    item.product.itemTitle,
                )
                // Positional arguments must match the ReviewItem constructor order. The status is
                // matched by enum name, so valueOf throws IllegalArgumentException if the response
                // holds a name that ReviewItemStatus lacks.
                ReviewItem(
                    item.authorName,
                    item.dislikesAmount,
                    item.rating,
                    item.createdAt,
                    item.hasUnreadComment,
                    item.commentsAmount,
                    item.commentsCount,
                    item.likesAmount,
                    item.videosCount,
                    item.uuid,
                    text,
                    item.product.itemSku,
                    item.photosCount,
                    ReviewItemStatus.valueOf(item.status.name),
                    product,
                )
            }
            // No cursor is returned here, unlike the question list.
            ReviewItemsPaginationData(items, response.hasNext)
        }

    }
}
