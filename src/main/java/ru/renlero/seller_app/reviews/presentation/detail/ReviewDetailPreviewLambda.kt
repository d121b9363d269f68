/*
 * Renders the review detail screen with a state built from the sample review. The do-nothing
 * preview handlers are passed for action, retry and rate, so no interaction has any effect.
 */
package ru.renlero.seller_app.reviews.presentation.detail

import androidx.compose.runtime.Composable

internal object ReviewDetailPreviewLambda {
    @Composable
    operator fun invoke() {
        ru.renlero.seller_app.reviews.presentation.detail.reviewDetailScreen(
            state = ru.renlero.seller_app.reviews.presentation.detail.ReviewDetailState(
                item = ReviewDetailPreviewData.review,
            ),
            onAction = PreviewActionHandler,
            onRetry = PreviewNoopHandler,
            onRate = PreviewStringHandler,
        )
    }
}
