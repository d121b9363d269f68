package ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase

import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository

/**
 * Holds the registration repository (the step's data is kept in its cache) and declares no methods.
 */
class GetFourthStepDataUseCase(
    val registrationApplicationRepository: RegistrationApplicationRepository
) {

}
