/*
 * Hosts the no-bound-companies Compose screen in a fragment. The view model is created lazily
 * through a factory built from the registration DI component. The wrapper renders the view model's
 * current state and sends user actions back to it.
 */
package ru.renlero.seller.registration2.noBound.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import componentkeys.RegistrationComponentKey
import ui.layout.attr.InjectionRegistry
import viewmodel.ComponentBase
import dicomponent.ViewModelFactoryProvider
import ru.renlero.seller_app.core.base.ComposeFragment

class OzonIdNoBoundCompaniesFragment :
    ComposeFragment<OzonIdNoBoundCompaniesViewState, OzonIdNoBoundCompaniesAction>() {

    override val viewModel: OzonIdNoBoundCompaniesViewModel by viewModels {
        // The factory is built from the view model creators of the component registered for this key
        val component = InjectionRegistry.Instance.getComponent(this, RegistrationComponentKey) as ComponentBase
        ViewModelFactoryProvider(component.viewModelFactories())
    }

    @Composable
    override fun ScreenWrapper() {
        OzonIdNoBoundCompaniesScreen(
            state = viewModel.stateFlow.collectAsState().value,
            onAction = viewModel::onAction
        )
    }
}
