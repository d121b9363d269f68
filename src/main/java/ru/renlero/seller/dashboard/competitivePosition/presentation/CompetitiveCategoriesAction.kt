/*
 * Lists every user intent that CompetitiveCategoriesViewModel.handleAction reduces: search,
 * category tap, back, retry and confirm, where only the first two carry data.
 */
package ru.renlero.seller.dashboard.competitivePosition.presentation

import competitive.position.CompetitivePositionCategoryItem

sealed class CompetitiveCategoriesAction {
    class SearchQueryChanged(val query: String) : CompetitiveCategoriesAction()
    class CategorySelected(val category: CompetitivePositionCategoryItem) :
        CompetitiveCategoriesAction()

    object Back : CompetitiveCategoriesAction()
    object Retry : CompetitiveCategoriesAction()
    object Confirm : CompetitiveCategoriesAction()
}
