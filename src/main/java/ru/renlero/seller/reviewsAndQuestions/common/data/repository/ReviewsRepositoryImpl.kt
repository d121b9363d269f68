/*
 * Implements ReviewsRepository by splitting work between an in-memory filter state and the remote
 * API. Its setters and getters read and write rating ids, sort order and review status on that
 * shared state. getReviewList later reads the ratings and status from the same state to build the
 * list filter, so filters must be set before a page is requested. The remaining calls wrap their
 * arguments in request objects and forward them to the API.
 */
package ru.renlero.seller.reviewsAndQuestions.common.data.repository

import app.data.reviews.ReviewsRepository
import app.reviews.state.ReviewFilterState

import ru.renlero.seller.reviewsAndQuestions.api.data.model.SortReviewByEnum
import ru.renlero.seller.reviewsAndQuestions.api.data.model.request.Filter
import ru.renlero.seller.reviewsAndQuestions.api.data.model.request.ReviewDetailsRequest
import ru.renlero.seller.reviewsAndQuestions.api.data.model.request.ReviewRequest
import ru.renlero.seller.reviewsAndQuestions.api.data.model.request.SortDTO
import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewComment
import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewDetail
import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewListResponse
import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewStatusDTO
import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewsCounterDTO
import ru.renlero.seller.reviewsAndQuestions.common.data.model.request.ReviewStatusRequest
import ru.renlero.seller.reviewsAndQuestions.core.api.ReviewsAndQuestionsApi
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.model.request.InteractionStatusListItem
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.model.request.ReviewCommentCreateRequest
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.model.request.ReviewCommentListRequest

class ReviewsRepositoryImpl constructor(

    val reviewsInMemoryStorage: ReviewFilterState,
    val reviewsAndQuestionsApi: ReviewsAndQuestionsApi,

): ReviewsRepository {

    /**
     * The list is stored under starRatings, which getReviewList later sends as the rating filter.
     */
    override fun setSelectedReviewIds(ids: ArrayList<Int>) {
        reviewsInMemoryStorage.starRatings = ids
    }

    override fun getReviewIds(): List<Int> =
        reviewsInMemoryStorage.starRatings

    /**
     * Matches the stored value by enum name; null or an unknown name falls back to NEW, so a state
     * with nothing stored yet yields NEW.
     */
    override fun getSortOrder(): SortReviewByEnum {
        val old = reviewsInMemoryStorage.sortOrder
        val new = SortReviewByEnum.values().firstOrNull { it.name == old?.name } ?: SortReviewByEnum.NEW
        return new
    }

    override fun setSortOrder(sort: SortReviewByEnum) {
        reviewsInMemoryStorage.sortOrder = sort
    }

    override fun getReviewStatus(): ReviewStatusDTO? {
        val status = reviewsInMemoryStorage.reviewStatus
        return status
    }

    override fun setReviewStatus(status: ReviewStatusDTO) {
        reviewsInMemoryStorage.reviewStatus = status
    }

    /**
     * Page size is fixed at 10. With no stored status the filter asks for ALL, and the ratings
     * list is sent exactly as stored.
     */
    override suspend fun getReviewList(page: Int, query: String, sort: SortDTO): ReviewListResponse {
        val starRatings = reviewsInMemoryStorage.starRatings
        val status = reviewsInMemoryStorage.reviewStatus
        return reviewsAndQuestionsApi.getReviewList(
            ReviewRequest(
                filter = Filter(
                    query = query,
                    rating = starRatings,
                    interactionStatus = listOf(status ?: ReviewStatusDTO.ALL)
                ),
                page = page,
                sort = sort,
                limit = 10
            )
        )
    }

    override suspend fun getReviewCounter(): ReviewsCounterDTO =
        reviewsAndQuestionsApi.getReviewCounter()

    /**
     * Wraps the uuid in a ReviewDetailsRequest and returns the API result as is.
     */
    override suspend fun getReviewDetail(reviewUuid: String): ReviewDetail =
        reviewsAndQuestionsApi.getReviewDetails(
            ReviewDetailsRequest(reviewUuid = reviewUuid)
        )

    override suspend fun getReviewComments(reviewUuid: String): List<ReviewComment> =
        reviewsAndQuestionsApi.getReviewComments(ReviewCommentListRequest(reviewUuid))

    /**
     * Posts a new comment under the given parent comment and returns the API's Boolean result.
     */
    override suspend fun updateReviewFlag(parentCommentId: Long, reviewUuid: String, text: String): Boolean=
        reviewsAndQuestionsApi.createComment(ReviewCommentCreateRequest(parentCommentId, reviewUuid, text))

    /**
     * Wraps the single uuid/status pair in a one-element list, the shape that ReviewStatusRequest
     * requires.
     */
    override suspend fun sendReviewReply(reviewUuid: String, interactionStatus: String) {
        val param = listOf(InteractionStatusListItem(reviewUuid, interactionStatus))
        reviewsAndQuestionsApi.changeReviewStatus(ReviewStatusRequest(param))
    }
}
