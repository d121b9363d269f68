/*
 * Holds a composable lambda that renders a full-screen confirm dialog through Dialog. It is built
 * like confirmDialogDefaultContent, but with the mandatory-mark error texts, an error image and a
 * vertical image orientation.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm.FullscreenConfirmData

internal val confirmDialogErrorContent = @Composable {
    // Confirm uses NORMAL style and decline uses OUTLINE, and each carries a distinct eventName.
    Dialog(
        data = FullscreenConfirmData(
            titleRes = R.string.postings_mandatory_mark_error_dialog_title,
            descriptionRes = R.string.postings_mandatory_mark_error_dialog_description,
            confirmButton = FullscreenConfirmData.Button(
                title = LabeledStyledButton(
                    titleRes = R.string.postings_mandatory_mark_error_dialog_confirm_button_label,
                    style = StyledButtonStyle.NORMAL,
                ),
                eventName = "mandatory_mark_error_dialog_confirm"
            ),
            declineButton = FullscreenConfirmData.Button(
                title = LabeledStyledButton(
                    titleRes = R.string.postings_mandatory_mark_error_dialog_cancel_button_label,
                    style = StyledButtonStyle.OUTLINE,
                ),
                eventName = "mandatory_mark_error_dialog_cancel"
            ),
            imageRes = R.drawable.image_error,
            imageOrientation = Orientation.Vertical,
            false
        ),
        onConfirm = {},
        onDecline = {},
    )
}
