/*
 * Checks the address fields of the third requisites step and stores the error texts in the shared
 * view state. Both methods read the current content from state and compute errors with the
 * injected text and zip validators, plus a blank check for the regions. They write the errors into
 * the validation part through updateState. validateData rebuilds every error at once and tells the
 * caller whether the step may pass, while validateField refreshes a single error and keeps the
 * rest as they were.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.validation

import ru.renlero.seller.registration2.requisities.thirdStep.master.domain.ThirdStepTextValidator
import ru.renlero.seller.registration2.requisities.thirdStep.master.domain.ThirdStepZipValidator
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.RequisitesThirdStepViewState
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.viewmodel_delegate.StateViewModelDelegate
import app.core.time.UiText

/**
 * The validators are injected so that the full check and the single-field check use the same
 * rules.
 */
class RequisitesThirdStepValidationDelegateImpl(
    private val validateAddressPartUseCase: ThirdStepTextValidator,
    private val validateZipUseCase: ThirdStepZipValidator
) : StateViewModelDelegate<RequisitesThirdStepViewState>() {

    /**
     * Returns true only when all fourteen errors are null. It also replaces the whole validation
     * object, so stale errors left by earlier single-field checks are cleared.
     */
    fun validateData(): Boolean {
        val content = state.value.content

        // Region gets only a blank check, not the text validator. An empty or whitespace-only
        // value such as "  " gives the empty-field text.
        val regionError = if (content.legalRegion.isBlank()) {
            UiText.ResourceText(R.string.registration_requisites_3_field_empty_error)
        } else {
            null
        }
        val cityError = validateAddressPartUseCase.validateText(content.legalCity, true)
        val streetError = validateAddressPartUseCase.validateText(content.legalStreet, true)
        val housingError = validateAddressPartUseCase.validateText(content.legalHousing, true)
        // Building and room are nullable, so null becomes an empty string. They are validated with
        // false instead of true as the second argument.
        val buildingError = validateAddressPartUseCase.validateText(content.legalBuilding.orEmpty(), false)
        val roomError = validateAddressPartUseCase.validateText(content.legalRoom.orEmpty(), false)
        val zipError = validateZipUseCase.validateZip(content.legalZip)

        // The post address is only checked when it differs from the legal one
        val factRegionError = if (content.isPostAddressDiffers) {
            if (content.factRegion.isBlank()) UiText.ResourceText(R.string.registration_requisites_3_field_empty_error) else null
        } else {
            null
        }
        val factCityError = if (content.isPostAddressDiffers) {
            validateAddressPartUseCase.validateText(content.factCity, true)
        } else {
            null
        }
        val factStreetError = if (content.isPostAddressDiffers) {
            validateAddressPartUseCase.validateText(content.factStreet, true)
        } else {
            null
        }
        val factHousingError = if (content.isPostAddressDiffers) {
            validateAddressPartUseCase.validateText(content.factHousing, true)
        } else {
            null
        }
        val factBuildingError = if (content.isPostAddressDiffers) {
            validateAddressPartUseCase.validateText(content.factBuilding.orEmpty(), false)
        } else {
            null
        }
        val factRoomError = if (content.isPostAddressDiffers) {
            validateAddressPartUseCase.validateText(content.factRoom.orEmpty(), false)
        } else {
            null
        }
        val factZipError = if (content.isPostAddressDiffers) {
            validateZipUseCase.validateZip(content.factZip)
        } else {
            null
        }

        // The new validation object is built from the values computed above, which were read from
        // the content at the start of this call.
        updateState().invoke {
            state.value.copy(
                validation = RequisitesThirdStepValidation(
                    regionError = regionError,
                    cityError = cityError,
                    streetError = streetError,
                    housingError = housingError,
                    buildingError = buildingError,
                    roomError = roomError,
                    zipError = zipError,
                    factRegionError = factRegionError,
                    factCityError = factCityError,
                    factStreetError = factStreetError,
                    factHousingError = factHousingError,
                    factBuildingError = factBuildingError,
                    factRoomError = factRoomError,
                    factZipError = factZipError
                )
            )
        }

        // For example, with a valid legal address and isPostAddressDiffers false, the seven fact
        // entries are null, so the result is true even if the fact fields are empty.
        return listOf(
            regionError,
            cityError,
            streetError,
            housingError,
            buildingError,
            roomError,
            zipError,
            factRegionError,
            factCityError,
            factStreetError,
            factHousingError,
            factBuildingError,
            factRoomError,
            factZipError
        ).all { it == null }
    }

    /**
     * Recomputes only the error for the given field and copies every other error unchanged from
     * the current validation.
     */
    fun validateField(field: RequisitesThirdStepValidationField) {
        // The state is read once into a local that shadows the property. The lambda copies from
        // this snapshot, so each field's content is the one seen at call time.
        val state = this.state.value
        val content = state.content

        updateState().invoke {
            state.copy(
                validation = when (field) {
                    // The when is exhaustive over the enum, so adding a constant needs a branch
                    // here or the code will not compile.
                    RequisitesThirdStepValidationField.REGION -> state.validation.copy(
                        regionError = if (content.legalRegion.isBlank()) {
                            UiText.ResourceText(R.string.registration_requisites_3_field_empty_error)
                        } else {
                            null
                        }
                    )
                    RequisitesThirdStepValidationField.CITY -> state.validation.copy(
                        cityError = validateAddressPartUseCase.validateText(content.legalCity, true)
                    )
                    RequisitesThirdStepValidationField.STREET -> state.validation.copy(
                        streetError = validateAddressPartUseCase.validateText(content.legalStreet, true)
                    )
                    RequisitesThirdStepValidationField.HOUSING -> state.validation.copy(
                        housingError = validateAddressPartUseCase.validateText(content.legalHousing, true)
                    )
                    RequisitesThirdStepValidationField.ZIP -> state.validation.copy(
                        zipError = validateZipUseCase.validateZip(content.legalZip)
                    )
                    // The fact branches run regardless of isPostAddressDiffers, unlike in
                    // validateData, so they can set an error even when the post address matches
                    // the legal one.
                    RequisitesThirdStepValidationField.FACT_REGION -> state.validation.copy(
                        factRegionError = if (content.factRegion.isBlank()) {
                            UiText.ResourceText(R.string.registration_requisites_3_field_empty_error)
                        } else {
                            null
                        }
                    )
                    RequisitesThirdStepValidationField.FACT_CITY -> state.validation.copy(
                        factCityError = validateAddressPartUseCase.validateText(content.factCity, true)
                    )
                    RequisitesThirdStepValidationField.FACT_STREET -> state.validation.copy(
                        factStreetError = validateAddressPartUseCase.validateText(content.factStreet, true)
                    )
                    RequisitesThirdStepValidationField.FACT_HOUSING -> state.validation.copy(
                        factHousingError = validateAddressPartUseCase.validateText(content.factHousing, true)
                    )
                    RequisitesThirdStepValidationField.FACT_ZIP -> state.validation.copy(
                        factZipError = validateZipUseCase.validateZip(content.factZip)
                    )
                }
            )
        }
    }
}
