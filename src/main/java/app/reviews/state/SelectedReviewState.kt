package app.reviews.state

import app.cache.base.Resettable
import app.review3.ReviewDetailItem

/**
 * State that contains chosen review
 *
 * @property selected selected review item
 */
class SelectedReviewState : Resettable {
    /**
     * Null means no review is selected, and clear() restores this state.
     */
    var selected: ReviewDetailItem? = null

    override fun clear() {
        selected = null
    }

    override fun release() {}
}
