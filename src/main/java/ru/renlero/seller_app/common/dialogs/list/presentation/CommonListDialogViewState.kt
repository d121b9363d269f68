/*
 * Holds the list dialog's title and items, and the defaults give an empty dialog.
 */
package ru.renlero.seller_app.common.dialogs.list.presentation

import app.core.time.UiText

data class CommonListDialogViewState (
    val title: UiText = UiText.EMPTY,
    val items: List<UiText> = emptyList()
)
