/*
 * Design-time preview of EditMediaScreen with a long list of 40 items built from indices 0 to 39,
 * all sharing one image URL. It uses the Empty state with editing allowed and mediaInEdit false.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.products.editCreate.media.presentation.MediaLoadState
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun EditMediaScreenContentPreview() {
    OzonTheme {
        // The launcher is null and onAction discards every action, so nothing the preview shows
        // reaches any handler.
        EditMediaScreen(
            viewState = MediaViewState(
                uiList = List(40) { MediaUiModel(it, ("https://media.example/image.jpg")) },
                inEditList = List(40) { MediaUiInEditModel(it) },
                mediaLoadState = MediaLoadState.Empty,
                canEdit = true,
                mediaInEdit = false,
            ),
            launcher = null,
            onAction = {},
        )
    }
}
