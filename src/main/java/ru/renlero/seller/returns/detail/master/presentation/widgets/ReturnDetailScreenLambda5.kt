/*
 * Renders the return detail screen in its content preview state, discarding every action from both
 * callbacks.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.runtime.Composable

internal val contentPreview: @Composable () -> Unit = {
    ReturnDetailScreen(
        state = ReturnDetailPreviews.contentState,
        onAction = {},
        onDalreMexAction = {},
    )
}
