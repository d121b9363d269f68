/*
 * Declares a use case that holds a RegistrationApplicationRepository but has no body and defines
 * no methods.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.master.domain

import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository

class GetCachedRequisitesThirdStepDataUseCase(
        private val registrationApplicationRepository: RegistrationApplicationRepository
)
