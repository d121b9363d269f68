/*
 * A state delegate over RegistrationViewState that adds nothing to StateViewModelDelegate's own
 * behavior.
 */
package ru.renlero.seller.registration2.steps.presentation.delegates

import ru.renlero.seller.registration2.steps.presentation.RegistrationViewState
import ru.renlero.seller_app.core.viewmodel_delegate.StateViewModelDelegate

class EmptyRegistrationDelegate :
    StateViewModelDelegate<RegistrationViewState>()
