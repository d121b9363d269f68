package ru.renlero.seller.reviewsAndQuestions.filter.reviewsFilter.presentation

import app.reviews.GetReviewStarsUseCase
import app.reviews.GetReviewStatusUseCase
import app.reviews.SetReviewStarsUseCase
import app.reviews.SetReviewStatusUseCase
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStatusVO
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

/**
 * The review filter dialog: a status and any number of star ratings are picked here and stored
 * only on Apply, which tells the review list whether the stored filter changed
 * ("confirm_review_filter_selection_key" with that Boolean).
 */
class ReviewFilterDialogViewModel(
    private val getReviewStarsUseCase: GetReviewStarsUseCase,
    private val getReviewStatusUseCase: GetReviewStatusUseCase,
    private val setReviewStarsUseCase: SetReviewStarsUseCase,
    private val setReviewStatusUseCase: SetReviewStatusUseCase,
    private val router: ScreenRouter,
) : FlowViewModel<ReviewsFilterViewState, ReviewFilterAction>(
    ReviewsFilterViewState(selectedStatus = ReviewStatusVO.ALL, selectedStarList = emptyList())
) {

    override val screenName: String
        get() = "review_filter_dialog"

    /** Starts from the stored filter. */
    override fun markScreenReady() {
        super.markScreenReady()
        viewState = ReviewsFilterViewState(
            selectedStatus = getReviewStatusUseCase.getReviewStatus(),
            selectedStarList = getReviewStarsUseCase.getStars(),
        )
    }

    override fun onAction(action: ReviewFilterAction) {
        when (action) {
            is ReviewFilterAction.StatusSelected -> viewState = viewState.copy(selectedStatus = action.item)
            is ReviewFilterAction.StarsSelected -> {
                val stars = viewState.selectedStarList
                viewState = viewState.copy(
                    selectedStarList = if (action.item in stars) stars - action.item else stars + action.item
                )
            }
            ReviewFilterAction.Reset -> viewState = viewState.copy(
                selectedStatus = ReviewStatusVO.ALL,
                selectedStarList = emptyList(),
            )
            ReviewFilterAction.Apply -> {
                // The stored filter is read before it is overwritten, to tell whether it changed.
                val isChanged = getReviewStatusUseCase.getReviewStatus() != viewState.selectedStatus ||
                    getReviewStarsUseCase.getStars().toSet() != viewState.selectedStarList.toSet()
                setReviewStatusUseCase.setReviewStatus(viewState.selectedStatus)
                setReviewStarsUseCase.setStars(viewState.selectedStarList)
                router.sendResult(isChanged, "confirm_review_filter_selection_key")
            }
        }
    }
}
