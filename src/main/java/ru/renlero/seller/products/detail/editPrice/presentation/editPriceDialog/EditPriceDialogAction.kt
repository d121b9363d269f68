/*
 * Two parameterless choices the exit-confirmation dialog sends to its view model.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.editPriceDialog

sealed class EditPriceDialogAction {
    object Stay : EditPriceDialogAction()
    object ExitWithoutSave : EditPriceDialogAction()
}
