/*
 * Groups the repository, the cached-data use case and the application mapper as public properties
 * of one object, so they can be passed around together.
 */
package ru.renlero.seller.registration2.requisities.thirdStep.master.domain

import app.registration.mapper.ApplicationMapper
import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository

class ThirdStepDataHolder(
        val registrationApplicationRepository: RegistrationApplicationRepository,
        val getCachedRequisitesThirdStepDataUseCase: GetCachedRequisitesThirdStepDataUseCase,
        val registrationApplicationMapper: ApplicationMapper
)
