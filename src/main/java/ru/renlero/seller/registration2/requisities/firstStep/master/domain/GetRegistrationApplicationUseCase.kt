/*
 * Loads the registration application from the repository and converts it to an ApplicationVO
 * through the mapper, returning the mapped value.
 */
package ru.renlero.seller.registration2.requisities.firstStep.master.domain

import app.registration.mapper.ApplicationMapper
import requisites.ApplicationVO
import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository

class GetRegistrationApplicationUseCase(
    private val registrationRepository: RegistrationApplicationRepository,
    private val mapper: ApplicationMapper
) {
    /**
     * Repository failures propagate to the caller unchanged.
     */
    suspend fun execute(): ApplicationVO {
        val application = registrationRepository.getRegistrationApplication()
        return mapper.mapApplication(application)
    }
}
