/*
 * User actions of the category list screen: close, back, tapping a category and changing the
 * search text, the last two carrying their value.
 */
package ru.renlero.seller.registration.categoriesList.presentation

import app.model2.CategoryVO

sealed class CategoryListAction {

    object Close : CategoryListAction()

    object Back : CategoryListAction()

    data class OnCategoryClicked(
        val category: CategoryVO,
    ) : CategoryListAction()

    data class OnSearchChanged(
        val search: String,
    ) : CategoryListAction()
}
