/*
 * Renders the return detail screen in its loading preview state, discarding every action from both
 * callbacks.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.runtime.Composable

internal val loadingPreview: @Composable () -> Unit = {
    ReturnDetailScreen(
        state = ReturnDetailPreviews.loadingState,
        onAction = {},
        onDalreMexAction = {},
    )
}
