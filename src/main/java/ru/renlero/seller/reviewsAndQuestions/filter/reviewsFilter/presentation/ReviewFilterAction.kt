/*
 * Lists the events the review filter screen can hand to its view model: a chosen status or star
 * rating, a reset, and applying the filter.
 */
package ru.renlero.seller.reviewsAndQuestions.filter.reviewsFilter.presentation

import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStarsVO
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStatusVO

sealed class ReviewFilterAction {
    data class StatusSelected(val item: ReviewStatusVO) : ReviewFilterAction()
    data class StarsSelected(val item: ReviewStarsVO) : ReviewFilterAction()
    object Reset : ReviewFilterAction()

    object Apply : ReviewFilterAction()
}
