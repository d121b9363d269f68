package singletons.xx

import commonlist.CommonListDialogData
import confirmdialog.ConfirmDialogData
import dialog.CommonInfoDialogData
import dialog.twobuttons.TwoButtonsDialogData
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogData
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogData
import ui.pickradiogroup.PickRadioGroupDialogData
import ru.renlero.seller_app.core.ui.compose.widget.common.ModelItem

/**
 * In-memory hand-over for the common dialogs: a screen stores what the dialog shows before opening it, and the
 * dialog's result is left here for the screen that opened it.
 */
class DialogStorage {
    var info: CommonInfoDialogData? = null
    var twoButtonsDialogData: TwoButtonsDialogData? = null
    var dialogData: PickRadioGroupDialogData? = null
    /** The radio-group dialog's chosen native item (the dialog writes it before signalling its key). */
    var selectedNativeItem: ModelItem? = null
    var pickDialog: PickDialogData? = null
    var args: CommonAlertDialogData? = null
    var data: CommonListDialogData? = null
    var confirmData: ConfirmDialogData? = null
    /** The newer confirm dialog's data (`newconfirm.DocumentSender` writes it before the dialog opens). */
    var newConfirmData: app.request.RequestParams? = null

    /** Forgets everything stored here (the pick dialog does so when it is dismissed). */
    fun clear() {
        info = null
        twoButtonsDialogData = null
        dialogData = null
        selectedNativeItem = null
        pickDialog = null
        args = null
        data = null
        confirmData = null
        newConfirmData = null
    }
}
