package ru.renlero.seller.products.detail.editPrice.presentation.editPriceDialog

/**
 * title starts as null in EditPriceDialogViewModel. The screen takes its texts from string
 * resources.
 * Defaults give no title and an empty content list until filled.
 */
data class EditPriceDialogViewState(
    val title: String? = null,
    val content: List<String> = listOf()
)
