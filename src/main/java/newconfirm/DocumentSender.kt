package newconfirm

import app.request.RequestParams
import singletons.xx.DialogStorage

/**
 * Hands the newer confirm dialog its data: a screen stores it here before opening the dialog, which
 * reads it from the app's [DialogStorage].
 */
class DocumentSender(private val dialogStorage: DialogStorage) {
    fun setData(data: RequestParams) {
        dialogStorage.newConfirmData = data
    }
}
