package ui.pickradiogroup

import ru.renlero.seller_app.core.ui.compose.widget.common.LabeledItem
import ru.renlero.seller_app.core.ui.compose.widget.common.ModelItem

/**
 * Only the last two fields have defaults, so the cancel button shows unless needShowCancelButton
 * is false.
 */
data class PickRadioGroupDialogData(
    val screenName: String,
    val titleResId: Int,
    val pickResultKey:String,
    val radioGroupItems: List<LabeledItem>,
    val nativeRadioGroupItems: List<ModelItem>,

    val needShowCancelButton: Boolean = true,
    /**
     * Признак того, что ни один переключатель не был выбран (false - был выбран, true - не был выбран).
     */
    val isNotSelected: Boolean = false,
)
