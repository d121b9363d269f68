/*
 * Input for the pick dialog: its title, the options to show, and the screen name the view model
 * reports.
 */
package ru.renlero.seller_app.common.dialogs.pick.presentation

import app.core.time.UiText

data class PickDialogData(
    val title: UiText,
    val optionsList: List<PickItem>,
    val screenName: String
)
