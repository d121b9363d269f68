/*
 * Declares the reviews data contract. Suspending calls load a review page, a review's details,
 * comments and counters, and send replies and flag updates. Plain functions hold a review status,
 * a sort order and a set of selected ids. The page request takes a page size, a lastId string and
 * a SortDTO.
 */
package app.data.reviews

import ru.renlero.seller.reviewsAndQuestions.api.data.model.SortReviewByEnum
import ru.renlero.seller.reviewsAndQuestions.api.data.model.request.SortDTO
import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewComment
import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewDetail
import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewListResponse
import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewStatusDTO
import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewsCounterDTO

interface ReviewsRepository {
    suspend fun getReviewList(pageSize: Int, lastId: String, sort: SortDTO): ReviewListResponse
    suspend fun getReviewDetail(reviewId: String): ReviewDetail

    suspend fun sendReviewReply(reviewId: String, text: String)
    /**
     * Unlike the other calls, this one takes the review id as a Long and reports its outcome as a
     * Boolean.
     */
    suspend fun updateReviewFlag(reviewId: Long, key: String, flag: String): Boolean
    suspend fun getReviewComments(reviewId: String): List<ReviewComment>
    suspend fun getReviewCounter(): ReviewsCounterDTO


    /**
     * These accessors do not suspend, so code outside a coroutine can call them; getReviewStatus
     * returns a nullable value that callers must handle.
     */
    fun setReviewStatus(status: ReviewStatusDTO)
    fun getReviewStatus(): ReviewStatusDTO?
    fun setSortOrder(sortOrder: SortReviewByEnum)
    fun getSortOrder(): SortReviewByEnum
    /**
     * Ids go in as an ArrayList of Int and come back as a read-only List of Int.
     */
    fun setSelectedReviewIds(ids: ArrayList<Int>)
    fun getReviewIds(): List<Int>
}
