/*
 * Renders the return detail screen in its no-internet preview state, discarding actions from both
 * callbacks.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.runtime.Composable

internal val noInternetPreview: @Composable () -> Unit = {
    ReturnDetailScreen(
        state = ReturnDetailPreviews.noInternetState,
        onAction = {},
        onDalreMexAction = {},
    )
}
