/*
 * Forwards a retry request to the view model as a QuestionsRetryLoad action.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

internal class QuestionsRetryHandler(val model: ReviewsAndQuestionsViewModel) : () -> Unit {
    override fun invoke() {
        model.onAction(ReviewsAction.QuestionsRetryLoad)
    }
}
