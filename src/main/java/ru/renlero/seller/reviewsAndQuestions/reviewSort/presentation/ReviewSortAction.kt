/*
 * Defines the single action the review sort view model handles.
 */
package ru.renlero.seller.reviewsAndQuestions.reviewSort.presentation

sealed class ReviewSortAction {
    data class OnItemSelected(val item: Nothing?) : ReviewSortAction()
}
