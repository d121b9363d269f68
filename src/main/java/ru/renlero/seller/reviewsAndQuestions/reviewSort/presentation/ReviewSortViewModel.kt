/*
 * Loads the stored review sort order into the view state once the screen becomes ready, so the
 * matching row shows a check. Handling an item selection only closes the screen through the
 * router.
 */
package ru.renlero.seller.reviewsAndQuestions.reviewSort.presentation

import app.data.reviews.ReviewsRepository
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class ReviewSortViewModel(
    val reviewsRepository: ReviewsRepository,
    val screenRouter: ScreenRouter
) : FlowViewModel<ReviewSortViewState, ReviewSortAction>(ReviewSortViewState()) {

    override val screenName: String = "review_sort_dialog"

    private val router: ScreenRouter = screenRouter

    override fun markScreenReady() {
        super.markScreenReady()
        val state = currentState()
        val selectedSort = reviewsRepository.getSortOrder()
        // copy keeps the current list and replaces only selectedSort.
        setViewState(state.copy(selectedSort = selectedSort))
    }

    override fun handleAction(action: ReviewSortAction) {
        when (action) {
            is ReviewSortAction.OnItemSelected -> router.close()
        }
    }
}
