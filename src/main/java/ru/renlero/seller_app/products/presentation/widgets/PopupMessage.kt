/*
 * Wraps a Disclaimer carrying the given type, text and buttons in a SwipeablePopupContainer. The
 * container is SHOWN while visible is true and HIDDEN otherwise, and onClose and buttons pass
 * through unchanged, even when null.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.renlero.seller_app.core.ui.compose.widget.PopupState
import ru.renlero.seller_app.core.ui.compose.widget.SwipeablePopupContainer
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerType
import ru.renlero.uikit.widgets.PopupButtonList

@Composable
fun showPopupMessage(
    visible: Boolean,
    type: DisclaimerType,
    message: String,
    modifier: Modifier = Modifier,
    onClose: (() -> Unit)? = null,
    buttons: PopupButtonList? = null,
) = SwipeablePopupContainer(
    popupState = if (visible) PopupState.SHOWN else PopupState.HIDDEN,
    modifier = modifier,
    onClose = onClose,
) {
    // The caller's modifier goes only to the container, so the disclaimer itself gets a plain
    // Modifier.
    Disclaimer(
        type = type,
        modifier = Modifier,
        text = message,
        buttons = buttons,
    )
}
