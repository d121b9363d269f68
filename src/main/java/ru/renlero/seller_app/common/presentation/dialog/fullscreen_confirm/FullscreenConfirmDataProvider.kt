/*
 * Supplies one fixed data set for a fullscreen confirmation dialog: a confirm button in normal
 * style and a cancel button in outline style, each with a label resource and its own string key,
 * stacked vertically.
 */
package ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm

import androidx.compose.foundation.gestures.Orientation
import dialogs.fullscreen.FullscreenConfirmProvider
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.dialogs.fullscreen_confirm.model.FullscreenConfirmData
import ru.renlero.seller_app.common.dialogs.fullscreen_confirm.model.LabeledStyledButton
import ru.renlero.seller_app.core.ui.compose.widget.common.StyledButtonStyle

class FullscreenConfirmDataProvider : FullscreenConfirmProvider {
    /**
     * A custom getter, so each read builds a new FullscreenConfirmData instead of returning a
     * cached one; the two customKey strings are what tell the buttons apart.
     */
    override val confirmData: FullscreenConfirmData get() = FullscreenConfirmData(
        confirmButton = FullscreenConfirmData.Button(
            view = LabeledStyledButton(
                label = R.string.dialogs_disabled_notifications_confirm,
                style = StyledButtonStyle.NORMAL
            ),
            customKey = "go_to_notification_settings",
        ),
        cancelButton = FullscreenConfirmData.Button(
            view = LabeledStyledButton(
                label = R.string.dialogs_disabled_notifications_cancel,
                style = StyledButtonStyle.OUTLINE
            ),
            customKey = "cancel_go_to_notifications",
        ),
        buttonOrientation = Orientation.Vertical,
    )
}
