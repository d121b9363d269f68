/*
 * Stores one composable lambda that draws the return detail screen for previews.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.runtime.Composable

internal object ComposableSingletonsReturnDetailProductKt {
    /**
     * Uses the product preview state, and both callbacks ignore every action sent to them.
     */
    val productPreviewLambda: @Composable () -> Unit = {
        ReturnDetailScreen(
            state = ReturnDetailPreviews.productState,
            onAction = {},
            onDalreMexAction = {},
        )
    }
}
