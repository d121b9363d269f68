/*
 * Screen-level NotificationButtonAction values; DismissAction is the only one.
 */
package ru.renlero.seller.menuScreen.presentation

import ru.renlero.uikit.widgets.NotificationButtonAction

sealed class ScreenAction : NotificationButtonAction {
    object DismissAction: ScreenAction()
}
