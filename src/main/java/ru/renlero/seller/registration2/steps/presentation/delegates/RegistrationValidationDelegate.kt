/*
 * Holds the email and tax-number validation use cases for the registration state; it declares no
 * methods, so callers reach them through these public properties.
 */
package ru.renlero.seller.registration2.steps.presentation.delegates

import ru.renlero.seller.registration2.common.domain.useCase.ValidateEmailUseCase
import ru.renlero.seller.registration2.common.domain.useCase.ValidateTaxNumberUseCase
import ru.renlero.seller.registration2.steps.presentation.RegistrationViewState
import ru.renlero.seller_app.core.viewmodel_delegate.StateViewModelDelegate

class RegistrationValidationDelegate(
    val validateEmailUseCase: ValidateEmailUseCase,
    val validateInnUseCase: ValidateTaxNumberUseCase
) : StateViewModelDelegate<RegistrationViewState>()
