package ru.renlero.seller.registration2.common.domain.useCase

import app.registration.mapper.RegistrationCategoryMapper
import growth.registration.RegistrationRepository

/**
 * UseCase для получения RegistrationRepository и маппера
 */
class RegistrationMappingUseCase(
  val repository: RegistrationRepository,
  val mapper: RegistrationCategoryMapper
)
