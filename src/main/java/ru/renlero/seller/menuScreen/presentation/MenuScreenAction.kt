/*
 * Events the menu screen sends up through onAction; the data classes carry the clicked item or the
 * snackbar button's action, and the objects carry no data.
 */
package ru.renlero.seller.menuScreen.presentation

import ru.renlero.seller.menuScreen.presentation.model.MenuItem
import ru.renlero.uikit.widgets.NotificationButtonAction

sealed class MenuScreenAction {
    data class OnMenuItemClicked(
        val item: MenuItem,
    ) : MenuScreenAction()

    object OnCompanyDropdownClicked : MenuScreenAction()

    /**
     * Sent when the app version text is double-tapped.
     */
    object OnScreenTapped : MenuScreenAction()

    data class OnNotificationAction(
        val action: NotificationButtonAction,
    ) : MenuScreenAction()

    object OnExitClicked : MenuScreenAction()

    object OnSnackbarDismissed : MenuScreenAction()
}
