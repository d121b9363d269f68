/*
 * Preview of the error layout, with empty lists. Notice.Idle is the mode for which EditMediaScreen
 * draws the no-connection message with a refresh button and no media list at all.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.products.editCreate.media.presentation.MediaLoadState
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun EditMediaScreenErrorPreview() {
    OzonTheme {
        EditMediaScreen(
            viewState = MediaViewState(
                uiList = listOf(),
                inEditList = listOf(),
                mediaLoadState = MediaLoadState.Notice.Idle,
                canEdit = true,
                mediaInEdit = false,
            ),
            launcher = null,
            onAction = {},
        )
    }
}
