/*
 * Intents that the category screen sends to AlnoNorCategoriesViewModel.onAction; three are objects
 * without data, and the rest carry a category or the raw search text.
 */
package ru.renlero.seller.evdaLia.categories.presentation

import model.AdvCampaignCategory

sealed class AlnoNorCategoryAction {


    object ClearSearch : AlnoNorCategoryAction()

    data class ToggleCategorySelection(
        val category: AdvCampaignCategory
    ) : AlnoNorCategoryAction()

    data class OnSearchEntered(
        val query: String
    ) : AlnoNorCategoryAction()

    object OnExitRequested : AlnoNorCategoryAction()

    object ConfirmSelection : AlnoNorCategoryAction()

    data class OnSearchItemClicked(
        val category: AdvCampaignCategory
    ) : AlnoNorCategoryAction()

    data class GoToLowerLevelCategories(
        val category: AdvCampaignCategory
    ) : AlnoNorCategoryAction()
}
