/*
 * Wraps a label and a checked flag as a LabeledItem by forwarding both to its constructor.
 */
package ru.renlero.seller_app.common.dialogs.pickRadioGroup.presentation

import ru.renlero.seller_app.core.ui.compose.widget.common.LabeledItem

data class PickRadioItemsForPreview(
    val pickRadioLabel: String,
    val isChecked: Boolean
) : LabeledItem(pickRadioLabel, isChecked, "")
