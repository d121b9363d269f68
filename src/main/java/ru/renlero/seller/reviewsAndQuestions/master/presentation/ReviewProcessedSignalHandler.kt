/*
 * Forwards the received string as a SetReviewProcessedStatus action. Unlike the question handlers,
 * it does not switch tabs.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

class ReviewProcessedSignalHandler(
    private val viewModel: ReviewsAndQuestionsViewModel
) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.onAction(ReviewsAction.SetReviewProcessedStatus(value))
    }
}
