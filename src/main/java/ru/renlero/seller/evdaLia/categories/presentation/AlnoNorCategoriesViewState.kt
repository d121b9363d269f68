/*
 * Immutable state of the category picker, replaced by copy on each action.
 */
package ru.renlero.seller.evdaLia.categories.presentation

import model.AdvCampaignCategory

data class AlnoNorCategoriesViewState(
    val content: List<AdvCampaignCategory> = emptyList(),
    val firstLevelCats: List<AdvCampaignCategory> = emptyList(),
    val searchItemsContent: List<AdvCampaignCategory> = emptyList(),
    val selectedFirstLevelCat: AdvCampaignCategory? = null,
    val selectedSecondLevelCat: AdvCampaignCategory? = null,
    val previousCatId: String? = null,
    val searchQuery: String = ""
) {
    /**
     * Computed once at construction: with "7" selected, a previousCatId of "7" gives false, while
     * "8" gives true.
     */
    val secondLevelChanged: Boolean = selectedSecondLevelCat != null && selectedSecondLevelCat.id != previousCatId

    val showEmptySearch: Boolean = searchItemsContent.isEmpty() && searchQuery.isNotEmpty()
}
