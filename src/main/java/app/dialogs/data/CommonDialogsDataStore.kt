package app.dialogs.data

import dialog.twobuttons.TwoButtonsDialogData
import dialog.twobuttons.TwoButtonsDialogListener
import singletons.xx.DialogStorage

/**
 * Implements the dialog result callback and saves the result in [commonDialogsDataInMemoryStorage]
 */
class CommonDialogsDataStore(
    private val commonDialogsDataInMemoryStorage: DialogStorage,
) :
    TwoButtonsDialogListener {
    override fun onResult(data: TwoButtonsDialogData) {
        // Overwrites any earlier result.
        commonDialogsDataInMemoryStorage.twoButtonsDialogData = data
    }
}
