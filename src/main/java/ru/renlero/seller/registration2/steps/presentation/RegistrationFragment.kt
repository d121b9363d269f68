/*
 * Hosts the registration flow in a fragment: the view model is built lazily from an injected
 * component's providers, Compose renders the screen from its state flow, and system back presses
 * become registration events chosen by the current step.
 */
package ru.renlero.seller.registration2.steps.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import componentkeys.RegistrationComponentKey as DefaultComponentFactory
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.compose.utils.keyboardAsState
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import viewmodel.ComponentBase
import viewmodel.ViewModelFactoryProvider

class RegistrationFragment : ComposeFragment<RegistrationViewState, RegistrationEvent>() {
    override val viewModel: RegistrationViewModel by viewModels {
        // The cast throws if the registered component is not a ComponentBase; this lambda runs
        // only on first access to viewModel.
        val component = InjectionRegistry.Default.getComponent(this, DefaultComponentFactory) as ComponentBase
        val factory = component.viewModelProviders()
        ViewModelFactoryProvider(factory)
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        observeKeyboard()
        addBackPressedCallback {
            viewModel.onAction(
                when (viewModel.stateFlow.value.registrationStep.ordinal) {
                    0 -> RegistrationEvent.OnRetryClick
                    else -> RegistrationEvent.OnStartClick
                }
            )
        }
    }

    @Composable
    override fun ScreenWrapper() {
        RegistrationScreen(
            state = viewModel.stateFlow.collectAsState().value,
            isLoading = keyboardAsState().value,
            onAction = viewModel::onAction
        )
    }
}
