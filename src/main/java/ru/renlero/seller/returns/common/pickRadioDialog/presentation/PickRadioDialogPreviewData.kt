/*
 * Fixed sample data for the dialog previews. One shared list of radio items is wrapped into two
 * view states, one with a confirm button and one without, so both layouts can be rendered without
 * a view model.
 */
package ru.renlero.seller.returns.common.pickRadioDialog.presentation

import returns.filter.PickRadioItem
import app.core.time.UiText

internal object PickRadioDialogPreviewData {

    /**
     * Fourteen entries with only itemId 10 checked, giving a single current choice in a long list.
     */
    val filterItems = listOf(
        PickRadioItem(itemId = 1, label = "Фильтр 1", isChecked = false),
        PickRadioItem(itemId = 2, label = "Фильтр 2", isChecked = false),
        PickRadioItem(itemId = 3, label = "Фильтр 3", isChecked = false),
        PickRadioItem(itemId = 4, label = "Фильтр 4", isChecked = false),
        PickRadioItem(itemId = 5, label = "Фильтр 5", isChecked = false),
        PickRadioItem(itemId = 6, label = "Фильтр 6", isChecked = false),
        PickRadioItem(itemId = 7, label = "Фильтр 7", isChecked = false),
        PickRadioItem(itemId = 8, label = "Фильтр 8", isChecked = false),
        PickRadioItem(itemId = 9, label = "Фильтр 9", isChecked = false),
        PickRadioItem(itemId = 10, label = "Фильтр 10", isChecked = true),
        PickRadioItem(itemId = 11, label = "Фильтр 11", isChecked = false),
        PickRadioItem(itemId = 12, label = "Фильтр 12", isChecked = false),
        PickRadioItem(itemId = 13, label = "Фильтр 13", isChecked = false),
        PickRadioItem(itemId = 14, label = "Фильтр 14", isChecked = false),
    )

    /**
     * With buttonTitle set, the screen draws the confirm button and reserves bottom space for it.
     */
    val stateWithButton = PickRadioDialogViewState(
        pickItems = filterItems,
        title = UiText.PlainText("Фильтры"),
        buttonTitle = UiText.PlainText("Применить"),
    )

    /**
     * buttonTitle keeps its null default, so no button is drawn.
     */
    val stateWithoutButton = PickRadioDialogViewState(
        pickItems = filterItems,
        title = UiText.PlainText("Фильтры"),
    )
}
