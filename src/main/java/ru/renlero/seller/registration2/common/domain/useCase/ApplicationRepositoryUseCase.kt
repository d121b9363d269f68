package ru.renlero.seller.registration2.common.domain.useCase

import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository

/**
 * UseCase для получения RegistrationApplicationRepository
 */
class ApplicationRepositoryUseCase(
  val registrationApplicationRepository: RegistrationApplicationRepository
)
