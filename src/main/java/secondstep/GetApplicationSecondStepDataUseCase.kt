package secondstep

import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository

/**
 * The second requisites step's start data: the repository whose step cache holds the application
 * and the tax-id lookup, and the mapper that makes the step's form of them.
 */
class GetApplicationSecondStepDataUseCase(
    val repository: RegistrationApplicationRepository,
    val mapper: SecondStepDataMapper
)
