/*
 * Fixed sample state for the region dialog with three cities and the query "Ка", whose search
 * results are the two names containing it (Казань, Калуга). The selected item is set to Москва
 * directly, not taken from the previouslySelected flag.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation

import registration3.LocalityVO

object RegionSamples {

    val MOSCOW = LocalityVO(name = "Москва", type = "city", previouslySelected = false)

    val sampleState = RequisitesSelectRegionViewState(
        searchQuery = "Ка",
        selectedItem = MOSCOW,
        regions = listOf(
            LocalityVO(name = "Москва", type = "city", previouslySelected = false),
            LocalityVO(name = "Казань", type = "city", previouslySelected = true),
            LocalityVO(name = "Калуга", type = "city", previouslySelected = false),
        ),
        searchResults = listOf(
            LocalityVO(name = "Казань", type = "city", previouslySelected = true),
            LocalityVO(name = "Калуга", type = "city", previouslySelected = false),
        ),
    )
}
