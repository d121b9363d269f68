package confirmdialog

import singletons.xx.DialogStorage

/**
 * Hands the confirm dialog its data: a screen stores it here before opening the dialog, which reads
 * it from the app's [DialogStorage].
 */
class ResourceProvider(private val dialogStorage: DialogStorage) {
    fun setData(data: ConfirmDialogData) {
        dialogStorage.confirmData = data
    }
}
