/*
 * Sends the filter's on or off flag to the view model as a ReviewsFilterSelected action.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

internal class ReviewsFilterHandler(val model: ReviewsAndQuestionsViewModel) : (Boolean) -> Unit {
    override fun invoke(filterActivated: Boolean) {
        model.onAction(ReviewsAction.ReviewsFilterSelected(filterActivated))
    }
}
