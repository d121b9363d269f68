/*
 * Immutable state of the city dialog; continue needs non-blank text with no loading or error, and
 * an empty result shows only for queries of three or more characters.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation

import registration3.LocalityVO

data class RequisitesSelectCityViewState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isInternetError: Boolean = false,
    val city: String = "",
    val cities: List<LocalityVO> = emptyList()
) {
    val isContinueEnabled = city.isNotBlank()
            && !isError
            && !isInternetError
            && !isLoading

    val isEmptyResult = city.length >= 3 && cities.isEmpty()
}
