/*
 * Actions the category-picker ViewModel handles: button taps, the optional starting category id
 * from screen arguments, typed search text and taps on a category row.
 */
package ru.renlero.seller.products.editCreate.selectCategory.presentation

import ru.renlero.seller.products.editCreate.info.presentation.model.CommercialCategoryVO

sealed class CategoryAction {
    object BackClicked : CategoryAction()
    object ApplyClicked : CategoryAction()
    object CloseClicked : CategoryAction()
    object HelpClicked : CategoryAction()

    data class ArgumentsTaken(val categoryId: String?) : CategoryAction()

    data class SearchEntered(val query: String) : CategoryAction()

    data class CategoryClicked(val category: CommercialCategoryVO) : CategoryAction()
}
