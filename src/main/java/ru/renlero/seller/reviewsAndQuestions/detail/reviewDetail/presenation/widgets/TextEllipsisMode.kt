/*
 * Sets how many body lines ReviewsAndQuestionsText shows before it adds an ellipsis.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

enum class TextEllipsisMode{
    REVIEWS_LIST,
    QUESTIONS_LIST,
    DETAIL
}
