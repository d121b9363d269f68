/*
 * Snackbar content emitted as a SideEffect: message text, icon resource and tint, plus an optional
 * button whose action defaults to ScreenAction.DismissAction when not given.
 */
package ru.renlero.seller.menuScreen.presentation.model

import ru.renlero.seller.menuScreen.presentation.ScreenAction
import ru.renlero.seller_app.core.ui.compose.utils.SideEffect
import ru.renlero.uikit.widgets.NotificationButtonAction
import app.core.time.ColorSpec
import app.core.time.UiText

data class MenuSnackbarVO(
    val message: UiText,
    val iconId: Int,
    val iconColor: ColorSpec,
    val button: SnackbarButtonVO?
) : SideEffect() {

    data class SnackbarButtonVO(
        val label: UiText,
        val action: NotificationButtonAction = ScreenAction.DismissAction
    )
}
