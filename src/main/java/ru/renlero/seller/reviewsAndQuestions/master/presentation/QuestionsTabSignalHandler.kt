/*
 * Selects the questions tab by sending SelectTab with that tab's ordinal.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

class QuestionsTabSignalHandler(
    private val viewModel: ReviewsAndQuestionsViewModel
) : () -> Unit {

    override fun invoke() = viewModel.onAction(ReviewsAction.SelectTab(Tabs.QUESTIONS.ordinal))
}
