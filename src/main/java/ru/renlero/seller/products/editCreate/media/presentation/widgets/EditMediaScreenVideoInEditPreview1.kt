/*
 * Preview of editing a single video: one item at index 0 pointing to a video file URL, with a
 * matching in-edit entry. It uses the Empty state, editing allowed and mediaInEdit true.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.products.editCreate.media.presentation.MediaLoadState
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun EditMediaScreenVideoInEditPreview() {
    OzonTheme {
        // The launcher is null and onAction discards every action, so the preview hands nothing to
        // a caller.
        EditMediaScreen(
            viewState = MediaViewState(
                uiList = listOf(MediaUiModel(0, ("https://media.example/video.mp4"))),
                inEditList = listOf(MediaUiInEditModel(0)),
                mediaLoadState = MediaLoadState.Empty,
                canEdit = true,
                mediaInEdit = true,
            ),
            launcher = null,
            onAction = {},
        )
    }
}
