/*
 * Turns each filter dialog action into view model changes. Star toggles and status picks only
 * rewrite the in-memory state. Confirming saves the current status and stars through the set use
 * cases and sends the router a flag telling whether they differ from the saved ones. Cancelling
 * sends an empty result. As a function object, the handler can be passed directly as the screen's
 * action callback.
 */
package ru.renlero.seller.reviewsAndQuestions.filter.reviewsFilter.presentation

import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStatusVO

internal class ReviewFilterActionHandler(
    private val viewModel: ReviewFilterViewModel,
) : Function1<RedesignReviewFilterAction, Unit> {

    override fun invoke(action: RedesignReviewFilterAction) {
        when (action) {
            RedesignReviewFilterAction.ConfirmSelection -> {
                // The saved filters must be read before the set calls below overwrite them;
                // otherwise isChanged would always be false.
                val savedStatus = viewModel.getStatusFilterUseCase.execute()
                val savedStars = viewModel.getStarsFilterUseCase.execute()
                val currentState = viewModel.currentState()
                val isChanged = savedStatus != currentState.status ||
                    savedStars != currentState.stars
                viewModel.setStatusFilterUseCase.execute(currentState.status)
                viewModel.setStarsFilterUseCase.execute(currentState.stars)
                // The flag goes out under the confirm key, and the filters are already saved by
                // then whether or not they changed.
                viewModel.router.sendResult(isChanged, "confirm_review_filter_selection_key")
            }
            RedesignReviewFilterAction.CancelSelection ->
                viewModel.router.sendEmptyResult("cancel_review_filter_selection_key")
            is RedesignReviewFilterAction.ToggleStars -> {
                val currentState = viewModel.currentState()
                val stars = action.stars
                val newStars = currentState.stars.toMutableList()
                // If the list already holds the value, its first occurrence is removed; otherwise
                // the value is added to the end.
                if (currentState.stars.contains(stars)) newStars.remove(stars) else newStars.add(stars)
                viewModel.updateState(currentState.copy(stars = newStars))
            }
            is RedesignReviewFilterAction.SelectStatus -> {
                val currentState = viewModel.currentState()
                // Picking the status that is already selected resets it to ReviewStatusVO.ALL, so
                // a second tap clears the status filter.
                viewModel.updateState(
                    if (currentState.status == action.status) currentState.copy(status = ReviewStatusVO.ALL)
                    else currentState.copy(status = action.status),
                )
            }
        }
    }
}
