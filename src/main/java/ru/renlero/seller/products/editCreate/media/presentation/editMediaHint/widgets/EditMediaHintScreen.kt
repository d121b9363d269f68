/*
 * Renders the media-requirements hint as a bottom sheet whose header and body both follow
 * viewState.isVideo, so one flag switches the title, the hint body and the button label between
 * video and image. Taps leave only through onAction: the header sends close and the button sends
 * OnMoreRequirementsClicked, leaving the response to the caller.
 */
package ru.renlero.seller.products.editCreate.media.presentation.editMediaHint.widgets

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.products.editCreate.media.presentation.editMediaHint.EditMediaHintAction
import ru.renlero.seller.products.editCreate.media.presentation.editMediaHint.EditMediaHintViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.common.BottomSheetContainer
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle

@Composable
fun EditMediaHintScreen(
    viewState: EditMediaHintViewState,
    onAction: (EditMediaHintAction) -> Unit,
) {
    BottomSheetContainer(
        headerContent = {
            EditMediaHintScreenHeader(viewState = viewState, onAction = onAction)
        },
        content = {
            if (viewState.isVideo) {
                // Both branches receive the same mediaValidationAttrs; only the flag decides which
                // content composable presents those limits.
                VideoHintContent(viewState.mediaValidationAttrs)
            } else {
                ImageHintContent(viewState.mediaValidationAttrs)
            }
            AppButtonLWithSubtitle(
                Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                text = stringResource(
                    if (viewState.isVideo) {
                        // The label uses the same isVideo check as the body, so the button always
                        // matches the content above it.
                        R.string.edit_media_video_button_name
                    } else {
                        R.string.edit_media_image_button_name
                    }
                )
            ) {
                onAction(EditMediaHintAction.OnMoreRequirementsClicked)
            }
        }
    )
}
