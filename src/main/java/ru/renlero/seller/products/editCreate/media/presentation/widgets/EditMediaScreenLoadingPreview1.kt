/*
 * Preview of the Loading state with showContent = true. This is the case where EditMediaScreen
 * draws the 40-item list under the translucent, tap-swallowing overlay with a centered spinner.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.products.editCreate.media.presentation.MediaLoadState
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun EditMediaScreenLoadingPreview() {
    OzonTheme {
        // In EditMediaScreen, a Loading mode also disables the bottom button, whatever canEdit is
        // set to.
        EditMediaScreen(
            viewState = MediaViewState(
                uiList = List(40) { MediaUiModel(it, ("https://media.example/image.jpg")) },
                inEditList = List(40) { MediaUiInEditModel(it) },
                mediaLoadState = MediaLoadState.Loading(showContent = true),
                canEdit = true,
                mediaInEdit = false,
            ),
            launcher = null,
            onAction = {},
        )
    }
}
