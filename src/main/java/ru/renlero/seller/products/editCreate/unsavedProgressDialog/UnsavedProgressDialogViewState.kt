package ru.renlero.seller.products.editCreate.unsavedProgressDialog

/**
 * Состояние экрана.
 */
data class UnsavedProgressDialogViewState(
    val title: String? = null,
    val content: List<String> = listOf(),
    val isSelectCategoryText: Boolean = false
)
