/*
 * Keeps a state flow telling whether company registration is incomplete, computed as the negation
 * of the validator's isValid(null). The value is set at construction and recomputed when any of
 * three event-bus signals arrives. The subscriptions only start in afterInit, so later changes
 * reach collectors only once it has run.
 */
package ru.renlero.seller_app.core.single_activity.incomplete_registration

import growth.registration.InputValidator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import ru.renlero.seller_app.core.ViewEventBus
import ru.renlero.seller_app.core.viewmodel_delegate.ViewModelDelegate

class SingleViewModelIncompleteRegistrationDelegate(
    private val isCompanyRegistrationCompletedUseCase: InputValidator,
    private val mainEventBus: ViewEventBus
) : ViewModelDelegate() {

    /**
     * Read at construction so collectors get a current value before any signal arrives.
     */
    private val incompleteRegistrationState = MutableStateFlow(
        !isCompanyRegistrationCompletedUseCase.isValid(null)
    )
    val incompleteRegistrationFlow = incompleteRegistrationState.asStateFlow()

    override fun afterInit() {
        with(viewModelScope) {
            launch {
                mainEventBus.subscribeSignal("company_registration_state_change") {
                    // StateFlow skips values equal to the current one, so a signal that leaves the
                    // result unchanged notifies no collector.
                    incompleteRegistrationState.value = !isCompanyRegistrationCompletedUseCase.isValid(null)
                }
            }
            launch {
                mainEventBus.subscribeSignal("company_update") {
                    incompleteRegistrationState.value = !isCompanyRegistrationCompletedUseCase.isValid(null)
                }
            }
            launch {
                mainEventBus.subscribeSignal("pin_success") {
                    incompleteRegistrationState.value = !isCompanyRegistrationCompletedUseCase.isValid(null)
                }
            }
        }
    }
}
