/*
 * Reports the current company's main state, falling back to LEARNING_WIDGET whenever the lookup
 * yields null, for example when there is no current company.
 */
package ru.renlero.seller.registration2.common.domain.useCase

import app.stream.state.MainStateUseCase
import ru.renlero.seller_app.platform_stream.api.auth.domain.model.MainStateVO
import auth.state.AccountRepository

/**
 * UseCase для получения mainState
 */
class GetMainStateUseCase(
  private val userRepository: AccountRepository
) : MainStateUseCase {

  override fun execute(): MainStateVO {
    return userRepository.getCurrentCompany()?.mainState ?: MainStateVO.LEARNING_WIDGET
  }
}
