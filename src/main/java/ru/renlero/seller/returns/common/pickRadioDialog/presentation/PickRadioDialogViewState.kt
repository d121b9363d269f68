/*
 * Immutable state of the dialog. Every field has a default, so the empty state serves as the view
 * model's starting value.
 */
package ru.renlero.seller.returns.common.pickRadioDialog.presentation

import returns.filter.PickRadioItem
import app.core.time.UiText

data class PickRadioDialogViewState(
    val pickItems: List<PickRadioItem> = emptyList(),
    val title: UiText? = null,
    val buttonTitle: UiText? = null,
    val pickedItem: PickRadioItem? = null,
)
