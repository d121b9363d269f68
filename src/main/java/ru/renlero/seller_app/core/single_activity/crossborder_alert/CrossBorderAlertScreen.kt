/*
 * Shows an alert dialog for the unsupported-reason value in the single view state, and turns each
 * button press or dismissal into a ScreenState passed to onAction. Nothing is drawn when the value
 * is null, UnsupportedOther or Valid. UnsupportedCompany gets one button, UnsupportedCompanies
 * adds a cancel button, and dismissing either dialog reports Content.
 */
package ru.renlero.seller_app.core.single_activity.crossborder_alert

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.core.ScreenState
import ru.renlero.seller_app.core.SingleViewState
import ru.renlero.seller_app.core.ui.compose.widget.CommonAlertDialog
import unsupported.UnsupportedReasonType

@Composable
fun CrossBorderAlertScreen(
    state: SingleViewState,
    onAction: (ScreenState) -> Unit
) {
    // The dialog is driven only by state, so it stays on screen until the caller clears or changes
    // showUnsupportedReasonAlert.
    state.showUnsupportedReasonAlert?.let { data ->
        when (data) {

            is UnsupportedReasonType.UnsupportedCompany -> {
                // This dialog has only a primary button, so its outcomes are Failure on confirm or
                // Content on dismiss.
                data.data.let { dataUi ->
                    CommonAlertDialog(
                        title = dataUi.title,
                        text = dataUi.description,
                        primaryButton = dataUi.confirmButton,
                        onPrimaryButtonClick = {
                            onAction(ScreenState.Failure)
                        },
                        onDismissRequest = {
                            onAction(ScreenState.Content)
                        },
                    )
                }
            }

            is UnsupportedReasonType.UnsupportedCompanies -> {
                // Here confirm reports Loading and cancel reports Empty, and the caller decides
                // what those states start.
                data.data.let { dataUi ->
                    CommonAlertDialog(
                        title = dataUi.title,
                        text = dataUi.description,
                        primaryButton = dataUi.confirmButton,
                        secondaryButton = dataUi.cancelButton,
                        onPrimaryButtonClick = {
                            onAction(ScreenState.Loading)
                        },
                        onSecondaryButtonClick = {
                            onAction(ScreenState.Empty)
                        },
                        onDismissRequest = {
                            onAction(ScreenState.Content)
                        },
                    )
                }
            }

            is UnsupportedReasonType.UnsupportedOther, UnsupportedReasonType.Valid -> Unit
        }
    }
}
