package ru.renlero.seller_app.common.dialogs.alert

import singletons.xx.DialogStorage

/**
 * Hands the common alert dialog what it shows: a screen stores the data here before it opens
 * [screens.CommonAlertScreen], and the dialog's view model reads it back from [DialogStorage.args].
 */
class SetCommonAlertDialogDataUseCase(
    private val dialogStorage: DialogStorage,
) : CommonAlertDialogListener {

    override fun onResult(data: CommonAlertDialogData) {
        dialogStorage.args = data
    }

    operator fun invoke(data: CommonAlertDialogData) = onResult(data)
}
