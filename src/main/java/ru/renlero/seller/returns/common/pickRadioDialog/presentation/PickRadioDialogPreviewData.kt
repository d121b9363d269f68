package ru.renlero.seller.returns.common.pickRadioDialog.presentation

import returns.filter.PickRadioItem
import app.core.time.UiText

internal object PickRadioDialogPreviewData {

    /**
     * Fourteen items with only item 10 checked, which the view model would take as pickedItem.
     */
    val filterItems = listOf(
        PickRadioItem(1, "Фильтр 1", false),
        PickRadioItem(2, "Фильтр 2", false),
        PickRadioItem(3, "Фильтр 3", false),
        PickRadioItem(4, "Фильтр 4", false),
        PickRadioItem(5, "Фильтр 5", false),
        PickRadioItem(6, "Фильтр 6", false),
        PickRadioItem(7, "Фильтр 7", false),
        PickRadioItem(8, "Фильтр 8", false),
        PickRadioItem(9, "Фильтр 9", false),
        PickRadioItem(10, "Фильтр 10", true),
        PickRadioItem(11, "Фильтр 11", false),
        PickRadioItem(12, "Фильтр 12", false),
        PickRadioItem(13, "Фильтр 13", false),
        PickRadioItem(14, "Фильтр 14", false),
    )

    val stateWithButton = PickRadioDialogViewState(
        pickItems = filterItems,
        title = UiText.PlainText("Фильтры"),
        buttonTitle = UiText.PlainText("Применить"),
    )

    /**
     * No buttonTitle, so the screen draws no Confirm button or bottom padding.
     */
    val stateWithoutButton = PickRadioDialogViewState(
        pickItems = filterItems,
        title = UiText.PlainText("Фильтры"),
    )
}
