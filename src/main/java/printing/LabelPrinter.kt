package printing

import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogData
import singletons.xx.DialogStorage

/**
 * Stores what the pick dialog shows (the posting detail's and the menu's "set data for pick
 * dialog" use case); the caller opens the dialog afterwards and the dialog reads it back.
 */
class LabelPrinter(
    private val storage: DialogStorage,
) {
    fun setData(data: PickDialogData) {
        storage.pickDialog = data
    }
}
