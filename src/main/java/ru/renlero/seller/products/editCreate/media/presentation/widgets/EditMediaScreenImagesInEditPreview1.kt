/*
 * Preview of the editing look with 40 items (indices 0 to 39, one shared image URL), the Empty
 * state and editing allowed.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.products.editCreate.media.presentation.MediaLoadState
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun EditMediaScreenImagesInEditPreview() {
    OzonTheme {
        // mediaInEdit true is the case where EditMediaScreen shows the close control and puts the
        // edit label on a secondary-accent button.
        EditMediaScreen(
            viewState = MediaViewState(
                uiList = List(40) { MediaUiModel(it, ("https://media.example/image.jpg")) },
                inEditList = List(40) { MediaUiInEditModel(it) },
                mediaLoadState = MediaLoadState.Empty,
                canEdit = true,
                mediaInEdit = true,
            ),
            launcher = null,
            onAction = {},
        )
    }
}
