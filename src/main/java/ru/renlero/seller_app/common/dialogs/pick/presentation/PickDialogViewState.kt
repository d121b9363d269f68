/*
 * State of the pick dialog. The list is nullable but starts out empty rather than null.
 */
package ru.renlero.seller_app.common.dialogs.pick.presentation

import app.core.time.UiText

data class PickDialogViewState(
    val title: UiText? = null,
    val pickItemsList: List<PickItem>? = emptyList(),
)
