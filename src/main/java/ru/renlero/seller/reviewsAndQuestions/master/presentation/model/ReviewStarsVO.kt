package ru.renlero.seller.reviewsAndQuestions.master.presentation.model

/**
 * A star rating the reviews can be filtered by. The stored filter keeps the star counts, and
 * GetReviewStarsUseCase reads them back by position (count - 1), so the entries stay in order.
 */
enum class ReviewStarsVO(val starsCount: Int) {
    ONE(1),
    TWO(2),
    THREE(3),
    FOUR(4),
    FIVE(5),
}
