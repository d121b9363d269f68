package ru.renlero.seller.registration2.common.domain.useCase

import app.registration.mapper.ApplicationMapper
import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository

/**
 * UseCase для получения RegistrationApplicationRepository и маппера
 */
class ApplicationMappingUseCase(
  val registrationApplicationRepository: RegistrationApplicationRepository,
  val registrationApplicationMapper: ApplicationMapper
)
