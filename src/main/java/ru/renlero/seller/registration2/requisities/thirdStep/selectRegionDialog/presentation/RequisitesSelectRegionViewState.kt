/*
 * Immutable dialog state, where regions is the full loaded list and searchResults is the subset
 * matching searchQuery.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation

import registration3.LocalityVO

data class RequisitesSelectRegionViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isInternetError: Boolean = false,
    val searchQuery: String = "",
    val selectedItem: LocalityVO? = null,
    val regions: List<LocalityVO> = emptyList(),
    val searchResults: List<LocalityVO> = emptyList(),
)
