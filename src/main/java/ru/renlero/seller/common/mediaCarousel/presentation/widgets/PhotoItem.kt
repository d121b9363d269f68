/*
 * Draws one photo page that fills the enclosing list's viewport and supports pinch-to-zoom. A
 * loading spinner or an error message can be layered over the image. The image loader's state
 * callback sets two flags, and those flags choose which overlay is drawn.
 */
package ru.renlero.seller.common.mediaCarousel.presentation.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import media.MediaAttachment
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.PinchToZoomLayout
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AsyncImageBasic
import ru.renlero.uikit.widgets.LoadState

/**
 * Declared on LazyItemScope so that fillParentMaxSize can size the page to the list's viewport
 * instead of to its content.
 */
@Composable
fun LazyItemScope.PhotoItem(
    mediaItem: MediaAttachment.PHOTO,
    testTag: String? = null,
) {
    // Starts true so the spinner shows before the loader reports its first state. Both flags
    // survive recomposition, but they are not keyed to the URL.
    var isLoading = remember { mutableStateOf(true) }
    var isError = remember { mutableStateOf(false) }

    PinchToZoomLayout(modifier = Modifier.fillParentMaxSize(1f)) {
        AsyncImageBasic(
            modifier =
            Modifier
                .fillMaxSize()
                .padding(vertical = 16.dp)
                .testTag(testTag ?: ""),
            model = mediaItem.url,
            contentScale = ContentScale.FillWidth,
            onState = { loadState ->
                when (loadState) {
                    is LoadState.Loading -> {
                        // Clearing isError here hides an earlier failure's message while a new
                        // load is in progress.
                        isLoading.value = true
                        isError.value = false
                    }

                    is LoadState.Empty -> {
                        // Empty turns both overlays off, so only the image area remains.
                        isLoading.value = false
                        isError.value = false
                    }

                    is LoadState.Failure -> {
                        // Failure stops the spinner and raises the error flag, so the branch below
                        // shows the error message.
                        isLoading.value = false
                        isError.value = true
                    }
                }
            },
        )
        // Loading takes precedence over error, and with both flags false no overlay is drawn. Both
        // overlays are composed after the image, so they sit on top of it.
        if (isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center),
                color = OzonTheme.colors.ozAccentPrimary,
            )
        } else if (isError.value) {
            ErrorMessageWithAction(
                titleRes = R.string.error_reload_failed_message,
                iconRes = R.drawable.errors2,
                descriptionRes = R.string.error_reload_failed_description,
                buttonTextRes = R.string.error_refresh_label,
            )
        }
    }
}
