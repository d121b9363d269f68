/*
 * Renders the return detail screen in its error preview state, discarding every action from both
 * callbacks.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.runtime.Composable

internal val errorPreview: @Composable () -> Unit = {
    ReturnDetailScreen(
        state = ReturnDetailPreviews.errorState,
        onAction = {},
        onDalreMexAction = {},
    )
}
