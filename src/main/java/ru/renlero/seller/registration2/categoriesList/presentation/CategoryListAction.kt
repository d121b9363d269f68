/*
 * User inputs of the category list screen: picking a category, retrying, going back and editing
 * the search text.
 */
package ru.renlero.seller.registration2.categoriesList.presentation

import registration3.CategoryVO

sealed class CategoryListAction {
    data class OnCategoryClicked(val category: CategoryVO) : CategoryListAction()
    object OnRetryClicked : CategoryListAction()
    object OnBackClicked : CategoryListAction()
    data class OnSearchChanged(val search: String) : CategoryListAction()
}
