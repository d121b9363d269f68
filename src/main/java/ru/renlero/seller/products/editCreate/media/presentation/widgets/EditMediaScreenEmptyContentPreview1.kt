/*
 * Preview of EditMediaScreen with no media at all. Both lists are empty, the state is Empty,
 * editing is allowed and mediaInEdit is false, so the bottom button gets the add label and the
 * primary accent.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.products.editCreate.media.presentation.MediaLoadState
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun EditMediaScreenEmptyContentPreview() {
    OzonTheme {
        EditMediaScreen(
            viewState = MediaViewState(
                uiList = listOf(),
                inEditList = listOf(),
                mediaLoadState = MediaLoadState.Empty,
                canEdit = true,
                mediaInEdit = false,
            ),
            launcher = null,
            onAction = {},
        )
    }
}
