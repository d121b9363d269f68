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
        // NEW sorts by creation time with newest first. USEFUL sorts by likes and BEST by rating,
        // highest first. WORST uses the same rating key ascending, lowest first.
        val paginationRequest: SortDTO = when(vo) {
            ReviewsSortTypeVO.NEW -> SortDTO( direction = "DESC", type= "CREATED_AT" )
            ReviewsSortTypeVO.USEFUL -> SortDTO( direction = "DESC", type= "LIKES_AMOUNT" )
            ReviewsSortTypeVO.BEST -> SortDTO( direction = "DESC", type= "RATING" )
            ReviewsSortTypeVO.WORST -> SortDTO( direction = "ASC", type= "RATING" )
        }
        // Paging is offset-based here, and only hasNext comes back. The caller advances offset
        // itself.
        return reviewsRepository.getReviewList(offset, sellerId, paginationRequest).let { response ->
            val items = response.reviews.map { item ->
                // Blank text parts are treated as missing
                val text = ReviewsText(
                    item.text.advantages.ifBlank { null },
                    item.text.disadvantages.ifBlank { null },
                    item.text.comment.ifBlank { null },
                )
                val product = ReviewProduct(
                    item.product.sku,
                    item.product.name,
                    item.product.imageUrl,
                    item.product.offerId,
                )
                // The arguments are positional, and several neighbours share a type, so reordering
                // them compiles and silently swaps fields. The sku is passed both on its own and
                // inside product.
                ReviewItem(
                    item.id,
                    item.rating,
                    item.likesAmount,
                    item.publishedAt,
                    item.isAnswered,
                    item.dislikesAmount,
                    item.commentsAmount,
                    item.photosAmount,
                    item.videosAmount,
                    item.authorName,
                    text,
                    item.product.sku,
                    item.answersAmount,
                    ReviewItemStatus.valueOf(item.status.name),
                    product,
                )
            }
            ReviewItemsPaginationData(items, response.hasNext)
        }

    }
}
