/*
 * Renders the alert dialog from its view state and turns the dialog's primary click, secondary
 * click and dismiss callbacks into CommonAlertDialogAction values for the listener. Nothing is
 * drawn until title, text and primary button are all set.
 */
package ru.renlero.seller_app.common.dialogs.alert

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.renlero.seller_app.core.ui.compose.widget.CommonAlertDialog

@Composable
internal fun CommonAlertDialogScreen(
    viewState: CommonAlertDialogViewState,
    listener: (CommonAlertDialogAction) -> Unit,
) {
    val title = viewState.title
    val text = viewState.text
    val primaryButton = viewState.primaryButton

    // The view model resets the state to one holding only the subtitle after any action, so this
    // check also hides the dialog once a button is pressed or it is dismissed.
    if (text == null || primaryButton == null || title == null) return

    // Each callback is remembered with listener as its key, so the same lambda instance is reused
    // across recompositions until a different listener is passed.
    CommonAlertDialog(
        title = title.resolveCompose(),
        text = text.resolveCompose(),
        primaryButton = primaryButton.resolveCompose(),
        primaryButtonSubtitle = viewState.primaryButtonSubtitle?.resolveCompose(),
        secondaryButton = viewState.secondaryButton?.resolveCompose(),
        onPrimaryButtonClickListener = remember(listener) {
            { listener(CommonAlertDialogAction.PrimaryButtonClick) }
        },
        onSecondaryButtonClickListener = remember(listener) {
            { listener(CommonAlertDialogAction.SecondaryButtonClick) }
        },
        onDismissListener = remember(listener) {
            { listener(CommonAlertDialogAction.DismissClick) }
        },
    )
}
