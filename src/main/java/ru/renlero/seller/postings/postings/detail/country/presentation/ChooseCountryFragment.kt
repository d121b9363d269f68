/*
 * Hosts the country picker screen in Compose. The view model is created through a factory taken
 * from the postings component, and the screen renders its current state and sends user actions
 * back to it.
 */
package ru.renlero.seller.postings.postings.detail.country.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import ru.renlero.seller.postings.postings.detail.country.presentation.widgets.ChooseCountryScreen
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import component.PostingsComponentKey
import injection.InjectionRegistry
import viewmodel.ComponentBase
import injection.ViewModelFactoryProvider

class ChooseCountryFragment : ComposeFragment<ChooseCountryViewState, ChooseCountryAction>() {
    /**
     * This lambda runs only when viewModel is first accessed; the cast fails if the registered
     * component is not a ComponentBase.
     */
    override val viewModel by viewModels<ChooseCountryViewModel> {
        val component = InjectionRegistry.Components.getComponent(this, PostingsComponentKey) as ComponentBase
        ViewModelFactoryProvider(component.viewModelFactories())
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes the screen each time stateFlow emits a new state.
        ChooseCountryScreen(
            state = viewModel.stateFlow.collectAsState().value,
            onAction = viewModel::onAction
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeKeyboard()
    }
}
