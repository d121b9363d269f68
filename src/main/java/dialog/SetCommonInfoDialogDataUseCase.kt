package dialog

import singletons.xx.DialogStorage

/**
 * Stores what the common info dialog shows; the caller opens the dialog afterwards.
 */
class SetCommonInfoDialogDataUseCase(
    private val storage: DialogStorage,
) {
    operator fun invoke(data: CommonInfoDialogData) {
        storage.info = data
    }

    fun execute(data: CommonInfoDialogData) = invoke(data)
}
