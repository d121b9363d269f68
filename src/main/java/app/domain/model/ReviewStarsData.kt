/*
 * Wraps a list of ReviewStarsVO, which defaults to an empty list when omitted.
 */
package app.domain.model

import ru.renlero.seller.reviewsAndQuestions.master.presentation.model.ReviewStarsVO

data class ReviewStarsData(
    val stars: List<ReviewStarsVO> = listOf()
)
