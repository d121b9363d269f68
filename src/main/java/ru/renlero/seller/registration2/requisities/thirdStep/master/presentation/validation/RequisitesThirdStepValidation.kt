/*
 * Holds one optional error text per address field of the third requisites step, with legal fields
 * first and then fact fields for the post address. A null entry means that field currently has no
 * error.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.validation

import app.core.time.UiText

data class RequisitesThirdStepValidation(
    val regionError: UiText? = null,
    val cityError: UiText? = null,
    val streetError: UiText? = null,
    val housingError: UiText? = null,
    val buildingError: UiText? = null,
    val roomError: UiText? = null,
    val zipError: UiText? = null,
    val factRegionError: UiText? = null,
    val factCityError: UiText? = null,
    val factStreetError: UiText? = null,
    val factHousingError: UiText? = null,
    val factBuildingError: UiText? = null,
    val factRoomError: UiText? = null,
    val factZipError: UiText? = null
)
