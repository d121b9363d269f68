/*
 * Dialog state that holds every sort option by default and has no selected sort until one is
 * loaded.
 */
package ru.renlero.seller.reviewsAndQuestions.reviewSort.presentation

import ru.renlero.seller.reviewsAndQuestions.api.data.model.SortReviewByEnum

data class ReviewSortViewState(
    val list: List<SortReviewByEnum> = allSortOptions,
    val selectedSort: SortReviewByEnum? = null
)
