package ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase

import ru.renlero.seller.registration2.common.domain.useCase.ApplicationMappingUseCase
import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository

/**
 * Only the repository is readable from outside. The mapping use case stays private.
 */
class FourthStepDependencies(
    val registrationApplicationRepository: RegistrationApplicationRepository,
    private val getCachedRegistrationApplicationUseCase: ApplicationMappingUseCase
)
