package ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase

import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository

/**
 * Holds the registration repository and declares no methods.
 */
class GetFourthStepDataUseCase(
    private val registrationApplicationRepository: RegistrationApplicationRepository
) {

}
