package ru.renlero.seller.registration2.steps.presentation.delegates

import ru.renlero.seller.registration2.steps.presentation.RegistrationAction
import ru.renlero.seller.registration2.steps.presentation.RegistrationEvent
import ru.renlero.seller.registration2.steps.presentation.RegistrationViewState
import ru.renlero.seller_app.core.viewmodel_delegate.ViewModelDelegate

/**
 * Adds no members of its own. All behaviour comes from ViewModelDelegate.
 */
class EmptyRegistrationDelegate :
    ViewModelDelegate<RegistrationViewState, RegistrationAction, RegistrationEvent>()
