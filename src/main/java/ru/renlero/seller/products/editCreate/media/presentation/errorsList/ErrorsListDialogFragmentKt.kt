/*
 * Compose previews of the errors list, each built from a hand-made ErrorsListViewState with one
 * ErrorVO. The two previews differ only in the message resource and in the isVideo flag. That lets
 * both variants of renderScreen be seen without the view model or the cache.
 */
@file:JvmName("ErrorsListDialogFragmentKt")

package ru.renlero.seller.products.editCreate.media.presentation.errorsList

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.products.editCreate.media.presentation.errorsList.widgets.renderScreen
import ru.renlero.seller.products.editCreate.media.presentation.model.ErrorVO
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme
import app.core.time.UiText

/**
 * Image variant: isVideo keeps its default of false.
 */
@Preview
@Composable
internal fun ErrorsListScreenImagesContentPreview() {
    OzonTheme {
        renderScreen(
            viewState = ErrorsListViewState(
                listOf(
                    ErrorVO(
                        fileName = "fileName",
                        message = UiText.ResourceText(R.string.edit_media_errors_list_title)
                    )
                )
            )
        )
    }
}

/**
 * This preview uses the same single-error state but sets isVideo to true and uses the video title
 * resource.
 */
@Preview
@Composable
internal fun ErrorsListScreenVideosContentPreview() {
    OzonTheme {
        renderScreen(
            viewState = ErrorsListViewState(
                listOf(
                    ErrorVO(
                        fileName = "fileName",
                        message = UiText.ResourceText(R.string.edit_media_errors_video_list_title)
                    )
                ),
                isVideo = true
            )
        )
    }
}
