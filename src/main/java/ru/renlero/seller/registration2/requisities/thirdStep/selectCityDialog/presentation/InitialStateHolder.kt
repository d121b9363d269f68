/*
 * Holds a ready-made view state whose query is already long enough to count as searched, with
 * three city suggestions where only the second is marked as previously selected.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation

import registration3.LocalityVO

internal object InitialStateHolder {
    val initialState = RequisitesSelectCityViewState(
        city = "Моск",
        cities = listOf(
            LocalityVO(
                name = "Москва",
                type = "city",
                previouslySelected = false
            ),
            LocalityVO(
                name = "Казань",
                type = "city",
                previouslySelected = true
            ),
            LocalityVO(
                name = "Калуга",
                type = "city",
                previouslySelected = false
            )
        )
    )
}
