/*
 * Holds the selection the filter screen draws: a single review status and any number of star
 * ratings.
 */
package ru.renlero.seller.reviewsAndQuestions.filter.reviewsFilter.presentation

import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStarsVO
import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStatusVO

data class ReviewsFilterViewState(
    val selectedStatus: ReviewStatusVO,
    val selectedStarList: List<ReviewStarsVO>,
)
