/*
 * Turns a scroll-to-top click into a ScrollToTopClick action for the view model.
 */
package ru.renlero.seller.reviewsAndQuestions.master.presentation

internal class ScrollToTopHandler(private val model: ReviewsAndQuestionsViewModel) : () -> Unit {
    override fun invoke() {
        model.onAction(ReviewsAction.ScrollToTopClick)
    }
}
