/*
 * Immutable picker state: all categories, the chosen ones, those matching the search, and the
 * search text itself.
 */
package ru.renlero.seller.registration2.categoriesList.presentation

import registration3.CategoryVO

data class CategoryListViewState(
    val categories: List<CategoryVO> = emptyList(),
    val selectedCategories: List<CategoryVO> = emptyList(),
    val filteredCategories: List<CategoryVO> = emptyList(),
    val search: String = "",
)
