/*
 * Wraps one preset EnableNotificationsDialog in a composable lambda with no parameters, so it can
 * be stored and invoked wherever a @Composable () -> Unit fits. The preset stacks the accept and
 * cancel buttons vertically, styles them NORMAL and OUTLINE, and takes their labels from string
 * resources. Each button also carries a string key in res. Both callbacks are empty, so neither
 * button triggers any action from here.
 */
package ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composable
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.fullscreen_confirm.model.FullscreenConfirmData
import ru.renlero.seller_app.common.dialogs.fullscreen_confirm.model.LabeledStyledButton
import ru.renlero.seller_app.core.ui.compose.widget.common.StyledButtonStyle

/**
 * Each invocation builds a new FullscreenConfirmData during composition, since nothing is held
 * with remember.
 */
val enableNotificationsDialogLambda: @Composable () -> Unit = {
    EnableNotificationsDialog(
        data = FullscreenConfirmData(
            acceptButton = FullscreenConfirmData.Button(
                label = LabeledStyledButton(
                    labelRes = R.string.dialogs_disabled_notifications_confirm,
                    style = StyledButtonStyle.NORMAL
                ),
                res = "go_to_notification_settings"
            ),
            cancelButton = FullscreenConfirmData.Button(
                label = LabeledStyledButton(
                    labelRes = R.string.dialogs_disabled_notifications_cancel,
                    style = StyledButtonStyle.OUTLINE
                ),
                res = "cancel_go_to_notifications"
            ),
            orientation = Orientation.Vertical
        ),
        onCancel = {},
        onSubmit = {}
    )
}
