/*
 * Chooses what the media section of a column shows from the load mode in the view state. Loading
 * and empty modes place the scrollable media content in a weighted box. Two notice modes show a
 * full error message whose button sends MediaAction.Retry through onAction. Any other mode draws
 * nothing.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.seller.products.editCreate.media.presentation.MediaAction
import ru.renlero.seller.products.editCreate.media.presentation.MediaLoadState
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction

@Composable
fun ColumnScope.CreateMediaScreen(
    viewState: MediaViewState, launcher: ActivityResultLauncher<Intent>?, canAdd: Boolean,
    onAction: (MediaAction) -> Unit,
) {
    when (val mode = viewState.mode) {
        is MediaLoadState.Loading -> {
            // Weight 1 makes the box fill the column's remaining height, so the layout keeps its
            // size even while the content is hidden.
            Box(modifier = Modifier.weight(1f)) {
                // While loading, the current content stays on screen only when the mode asks for
                // it; otherwise the box stays empty.
                if (mode.showContent) {
                    MediaScrollableContent(viewState, launcher, canAdd, onAction)
                }
            }
        }

        MediaLoadState.Empty -> {
            Box(modifier = Modifier.weight(1f)) {
                MediaScrollableContent(viewState, launcher, canAdd, onAction)
            }
        }

        // Busy and Idle share the description, button and picture; only the title differs, a
        // load-data error here and a no-connection error for Idle.
        MediaLoadState.Notice.Busy -> {
            ErrorMessageWithAction(
                title = R.string.error_load_data,
                description = R.string.error_check_connection_and_refresh,
                buttonTitle = R.string.error_refresh_label,
                pictureRes = R.drawable.errors
            ) {
                onAction(MediaAction.Retry)
            }
        }

        MediaLoadState.Notice.Idle -> {
            ErrorMessageWithAction(
                title = R.string.error_no_connection_title,
                description = R.string.error_check_connection_and_refresh,
                buttonTitle = R.string.error_refresh_label,
                pictureRes = R.drawable.errors,
            ) {
                onAction(MediaAction.Retry)
            }
        }

        else -> Unit
    }
}
