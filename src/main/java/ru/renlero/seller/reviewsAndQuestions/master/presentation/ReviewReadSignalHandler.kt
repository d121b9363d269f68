/*
 * Forwards the received string as a SetReviewReadStatus action. It does not switch tabs.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

class ReviewReadSignalHandler(
    private val viewModel: ReviewsAndQuestionsViewModel
) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.onAction(ReviewsAction.SetReviewReadStatus(value))
    }
}
