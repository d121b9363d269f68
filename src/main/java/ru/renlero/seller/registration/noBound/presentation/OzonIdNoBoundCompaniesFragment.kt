/*
 * Hosts the no-bound-companies screen in a fragment: a lazily created view model supplies state
 * and handles actions, and the wrapper composable connects the two.
 */
package ru.renlero.seller.registration.noBound.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import answers.AnswersViewState
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeFragment
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider

class OzonIdNoBoundCompaniesFragment :
    ComposeFragment<OzonIdNoBoundCompaniesViewState, OzonIdNoBoundCompaniesAction>() {

    // The factory is built from the view model providers of the injected component
    override val viewModel: OzonIdNoBoundCompaniesViewModel by viewModels {
        ViewModelFactory(
            (InjectionRegistry.Registry.getComponent(this, AnswersViewState) as ViewModelFactoryProvider)
                .viewModelProviders()
        )
    }

    @Composable
    override fun ScreenWrapper() {
        // Collecting the state flow recomposes the screen on each emitted view state, and user
        // actions go straight to the view model.
        OzonIdNoBoundCompaniesScreen(viewModel.stateFlow.collectAsState().value, viewModel::onAction)
    }
}
