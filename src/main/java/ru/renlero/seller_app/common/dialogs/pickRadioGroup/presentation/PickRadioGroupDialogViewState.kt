/*
 * Holds what the pick-radio-group dialog shows. The defaults give an empty title, no items, no
 * unselected flag and no cancel button until the view model fills them in.
 */
package ru.renlero.seller_app.common.dialogs.pickRadioGroup.presentation

import ru.renlero.seller_app.core.ui.compose.widget.common.LabeledItem
import ru.renlero.seller_app.core.ui.compose.widget.common.ModelItem
import app.core.time.UiText

data class PickRadioGroupDialogViewState(
    val title: UiText = UiText.EMPTY,
    val items: List<LabeledItem> = emptyList(),
    val nativeItems: List<ModelItem> = emptyList(),
    val isNotSelected: Boolean = false,
    val needShowCancelButton: Boolean = false
)
