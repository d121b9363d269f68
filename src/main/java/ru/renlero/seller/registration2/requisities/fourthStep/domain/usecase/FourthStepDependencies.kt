package ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase

import ru.renlero.seller.registration2.common.domain.useCase.ApplicationMappingUseCase
import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository

/**
 * The repository (the step's cached data) and the cached application with its mapper.
 */
class FourthStepDependencies(
    val registrationApplicationRepository: RegistrationApplicationRepository,
    val getCachedRegistrationApplicationUseCase: ApplicationMappingUseCase
)
