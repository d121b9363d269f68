/*
 * Hosts the bind-company Compose screen. The view model is built by a factory that gets its
 * providers from the injection registry. Keyboard observation starts on creation. The screen is
 * drawn from the view model's state flow, and user actions go back to its onAction.
 */
package ru.renlero.seller.registration.bindCompany.presentation

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import component.DefaultComponentKey as AppComponentHolder
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import viewmodelfactory.ViewModelDependencies
import viewmodelfactory.ViewModelFactoryProvider

class BindCompanyFragment : ComposeFragment<BindCompanyViewState, BindCompanyAction>() {

    /**
     * The factory lambda runs on first access to viewModel; the cast throws if the found
     * dependencies are not ViewModelDependencies.
     */
    override val viewModel by viewModels<BindCompanyViewModel> {
        ViewModelFactoryProvider(
            (InjectionRegistry.findDependencies(this, AppComponentHolder) as ViewModelDependencies).viewModelProviders()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeKeyboard()
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes the screen on each new state the flow emits.
        val state = viewModel.stateFlow.collectAsState().value
        BindCompanyScreen(state, viewModel::onAction)
    }
}
