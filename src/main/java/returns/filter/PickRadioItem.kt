/*
 * A radio row for a pick dialog; selected always reports isChecked, and LabeledItem receives an
 * empty third argument.
 */
package returns.filter

import ru.renlero.seller_app.core.ui.compose.widget.common.LabeledItem

data class PickRadioItem(
    override val label: String,
    val isChecked: Boolean,
    val itemId: Int,
): LabeledItem(
        label,
        isChecked,
        ""
    ) {
    override val selected: Boolean
        get() = isChecked
}
