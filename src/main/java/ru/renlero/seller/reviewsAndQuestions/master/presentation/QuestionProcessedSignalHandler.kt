/*
 * Handles a question-processed signal by first selecting the questions tab, then sending the
 * processed-status action for the given value.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

class QuestionProcessedSignalHandler(
    private val viewModel: ReviewsAndQuestionsViewModel
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        viewModel.onAction(ReviewsAction.SelectTab(Tabs.QUESTIONS.ordinal))
        viewModel.onAction(ReviewsAction.SetQuestionProcessedStatus(value))
    }
}
