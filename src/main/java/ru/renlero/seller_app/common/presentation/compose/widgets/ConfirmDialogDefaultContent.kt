/*
 * Holds a composable lambda that builds a FullscreenConfirmData and renders it with Dialog,
 * pairing a NORMAL-style confirm button with an OUTLINE-style decline button.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm.FullscreenConfirmData

internal val confirmDialogDefaultContent = @Composable {
    // Title, description, button labels and image go in as resource ids rather than resolved text,
    // and each Button pairs a LabeledStyledButton with its own eventName.
    Dialog(
        data = FullscreenConfirmData(
            titleRes = R.string.dialogs_disabled_notifications_title,
            descriptionRes = R.string.dialogs_disabled_notifications_description,
            confirmButton = FullscreenConfirmData.Button(
                title = LabeledStyledButton(
                    titleRes = R.string.dialogs_disabled_notifications_confirm,
                    style = StyledButtonStyle.NORMAL,
                ),
                eventName = "confirm_go_to_settings"
            ),
            declineButton = FullscreenConfirmData.Button(
                title = LabeledStyledButton(
                    titleRes = R.string.cancel,
                    style = StyledButtonStyle.OUTLINE,
                ),
                eventName = "cancel_go_to_settings"
            ),
            imageRes = R.drawable.ic_notification_dialog,
        ),
        onConfirm = {},
        onDecline = {},
    )
}
