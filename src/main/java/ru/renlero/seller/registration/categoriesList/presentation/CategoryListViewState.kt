/*
 * Holds the immutable screen state. filteredCategories is always a subset of categories.
 */
package ru.renlero.seller.registration.categoriesList.presentation

import app.model2.CategoryVO

data class CategoryListViewState(
    val categories: List<CategoryVO> = emptyList(),
    val selectedCategories: List<CategoryVO> = emptyList(),
    val filteredCategories: List<CategoryVO> = emptyList(),
    val search: String = "",
)
