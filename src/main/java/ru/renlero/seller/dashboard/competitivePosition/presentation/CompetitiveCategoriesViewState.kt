/*
 * Holds the picker's screen state. The categories list is the full tree and never changes during a
 * search; filteredCategories is what is shown; open ids control expansion; the new and old ids
 * separate the tapped choice from the loaded one.
 */
package ru.renlero.seller.dashboard.competitivePosition.presentation

import competitive.position.CompetitivePositionCategoryItem

data class CompetitiveCategoriesViewState(
    val isLoading: Boolean = true,
    val isError: Boolean = false,
    val isNoInternetError: Boolean = false,
    val newSelectedCategoryId: String? = null,
    val newSelectedCategoryLevel: Int = 0,
    val oldSelectedCategoryId: String? = null,
    val openCategoriesIds: List<String> = emptyList(),
    val query: String = "",
    val categories: List<CompetitivePositionCategoryItem> = emptyList(),
    val filteredCategories: List<CompetitivePositionCategoryItem> = emptyList(),
)
