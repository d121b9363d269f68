package commonlist

import singletons.xx.DialogStorage

/** Stores what the common list dialog shows; the dialog's view model reads it back from [DialogStorage.data]. */
class SetCommonListDialogDataUseCase(
    private val dialogStorage: DialogStorage,
) {
    fun execute(data: CommonListDialogData) {
        dialogStorage.data = data
    }
}
