/*
 * Requests one page of reviews for the given filter, sort and optional company id, and converts
 * the response into a ReviewListResult holding the items and a hasNext flag. The api call is
 * wrapped in runCatching, and the conversion runs in Result.map only on success. Each response
 * review is copied into a ReviewListItem. Blank text sections are turned into null, and the status
 * is matched by enum name.
 */
package ru.renlero.seller_app.reviews.domain

import reviewmapper.ReviewMapper
import reviewmodel.ReviewListItem
import reviewmodel.ReviewListResult
import reviewmodel.ReviewProduct
import reviewmodel.ReviewText
import ru.renlero.seller_app.common.data.repository.ReviewRepository
import ru.renlero.seller_app.reviews.data.model.request.Filter
import ru.renlero.seller_app.reviews.data.model.request.ReviewRequest
import ru.renlero.seller_app.reviews.data.model.request.Sort
import ru.renlero.seller_app.reviews.presentation.model.ReviewItemStatus

class GetReviewListUseCase(
    private val userRepository: ReviewRepository,
    private val mapper: ReviewMapper,
) {
    /**
     * Page size is fixed at 10 per request. page is passed unchanged as currentPage, and companyId
     * may be null.
     */
    suspend fun execute(page: Int, filter: Filter, companyId: Int?, sort: Sort) = runCatching {
        val request = ReviewRequest(
            filterObject = filter,
            companyId = companyId,
            currentPage = page,
            sort = sort,
            pageSize = 10,
        )
        // In the mapping below, a status name with no matching ReviewItemStatus constant makes
        // valueOf throw inside map, and that exception reaches the caller instead of becoming a
        // failed Result. item.product.itemSku fills both the item-level itemSku and the nested
        // ReviewProduct.
        userRepository.api.getReviewList(request)
    }.map { reviewResponse ->
        ReviewListResult(
            list = reviewResponse.reviews.map { item ->
                ReviewListItem(
                    authorName = item.authorName,
                    dislikesAmount = item.dislikesAmount,
                    rating = item.rating,
                    createdAt = item.createdAt,
                    hasUnreadComment = item.hasUnreadComment,
                    commentsAmount = item.commentsAmount,
                    commentsCount = item.commentsCount,
                    likesAmount = item.likesAmount,
                    videosCount = item.videosCount,
                    uuid = item.uuid,
                    text = ReviewText(
                        positive = item.text.positive.takeIf { pos -> pos.isNotBlank() },
                        comment = item.text.comment.takeIf { comm -> comm.isNotBlank() },
                        negative = item.text.negative.takeIf { neg -> neg.isNotBlank() },
                    ),
                    itemSku = item.product.itemSku,
                    photosCount = item.photosCount,
                    status = ReviewItemStatus.valueOf(item.status.name),
                    product = ReviewProduct(
                        itemSku = item.product.itemSku,
                        itemUrl = item.product.itemUrl,
                        itemArticle = item.product.itemArticle,
                        itemTitle = item.product.itemTitle
                    ),
                )
            },
            hasNext = reviewResponse.hasNext
        )
    }
}
