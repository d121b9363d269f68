/*
 * Keeps the review list filters as mutable state, starting at not-viewed reviews, no star ratings
 * and NEW sort order; clear() sets status and sort order to null rather than back to these
 * starting values.
 */
package app.reviews.state

import app.cache.base.Resettable
import ru.renlero.seller.reviewsAndQuestions.api.data.model.SortReviewByEnum
import ru.renlero.seller.reviewsAndQuestions.api.data.model.response.ReviewStatusDTO

/**
 * State that contains the review status, star ratings and sort order
 */
class ReviewFilterState : Resettable {
    var reviewStatus: ReviewStatusDTO? = ReviewStatusDTO.NOT_VIEWED
    var starRatings: List<Int> = emptyList()
    var sortOrder: SortReviewByEnum? = SortReviewByEnum.NEW

    override fun clear() {
        sortOrder = null
        reviewStatus = null
        starRatings = emptyList()
    }

    override fun release() {}
}
