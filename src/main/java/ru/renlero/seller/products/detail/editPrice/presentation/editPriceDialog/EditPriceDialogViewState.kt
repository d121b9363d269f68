package ru.renlero.seller.products.detail.editPrice.presentation.editPriceDialog

/**
 * title starts as null in EditPriceDialogViewModel. The screen takes its texts from string
 * resources.
 */
data class EditPriceDialogViewState(
    val title: String?
)
