/*
 * Lists the inputs the pick-radio-group dialog reacts to: choosing a labeled item, choosing a
 * model item, or closing the dialog.
 */
package ru.renlero.seller_app.common.dialogs.pickRadioGroup.presentation

import ru.renlero.seller_app.core.ui.compose.widget.common.LabeledItem
import ru.renlero.seller_app.core.ui.compose.widget.common.ModelItem

sealed class PickRadioGroupAction {
    class SelectItem(val item: LabeledItem) : PickRadioGroupAction()
    class SelectNativeItem(val item: ModelItem) : PickRadioGroupAction()
    object Dismiss : PickRadioGroupAction()
}
