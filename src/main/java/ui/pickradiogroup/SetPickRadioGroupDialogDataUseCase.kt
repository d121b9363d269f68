package ui.pickradiogroup

import singletons.xx.DialogStorage

/** Stores what the radio-group dialog shows; the caller opens the dialog afterwards. */
class SetPickRadioGroupDialogDataUseCase(
    private val storage: DialogStorage,
) {
    fun setPickRadioGroupDialogData(data: PickRadioGroupDialogData) {
        storage.dialogData = data
    }
}
