/*
 * Separates a positive toast, a negative toast and a hidden popup state.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.model

enum class ReviewPopupType {
    TOAST_POSITIVE, TOAST_NEGATIVE, HIDDEN
}
