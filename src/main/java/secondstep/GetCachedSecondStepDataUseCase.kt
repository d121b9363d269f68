package secondstep

import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository

/** The second requisites step's access to the steps' cache. */
class GetCachedSecondStepDataUseCase(
    val repository: RegistrationApplicationRepository
)
