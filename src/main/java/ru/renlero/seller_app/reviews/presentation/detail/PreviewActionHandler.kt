/*
 * Accepts a review detail action and ignores it, giving previews an action callback with no
 * effect.
 */
package ru.renlero.seller_app.reviews.presentation.detail

internal object PreviewActionHandler : Function1<ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailAction, Unit> {
    override fun invoke(p1: ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailAction) {}
}
