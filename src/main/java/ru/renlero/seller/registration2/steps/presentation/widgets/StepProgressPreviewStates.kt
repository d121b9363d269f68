/*
 * Defines two fixed RegistrationViewState values for previews. One shows the general error screen,
 * and the other shows the content screen at the START step with an organization type already
 * chosen.
 */
package ru.renlero.seller.registration2.steps.presentation.widgets

import ru.renlero.seller.registration2.common.presentation.model.OrganizationTypeVO
import ru.renlero.seller.registration2.steps.presentation.RegistrationScreenState
import ru.renlero.seller.registration2.steps.presentation.RegistrationStep
import ru.renlero.seller.registration2.steps.presentation.RegistrationViewState
import app.registration.state.StartStepData

object StepProgressPreviewStates {

    /**
     * Only screenState is set, so every other field keeps the RegistrationViewState constructor
     * default.
     */
    val errorState = RegistrationViewState(
        screenState = RegistrationScreenState.GENERAL_ERROR,
    )

    /**
     * Sets the START step with a masked number and start step data that already holds one selected
     * organization type.
     */
    val contentState = RegistrationViewState(
        screenState = RegistrationScreenState.CONTENT,
        registrationStep = RegistrationStep.START,
        number = "+7900*****00",
        startStepData = StartStepData(
            organizationType = OrganizationTypeVO(
                id = 1,
                name = "ИП",
                countryCode = "RU",
                fullName = "Предприниматель",
            ),
        ),
    )
}
