/*
 * Handles a question-read signal by first selecting the questions tab, then sending the
 * read-status action for the given value.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

class QuestionReadSignalHandler(
    private val viewModel: ReviewsAndQuestionsViewModel
) : (Int) -> Unit {

    override fun invoke(value: Int) {
        viewModel.onAction(ReviewsAction.SelectTab(Tabs.QUESTIONS.ordinal))
        viewModel.onAction(ReviewsAction.SetQuestionReadStatus(value))
    }
}
