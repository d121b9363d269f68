/*
 * Hosts the promo list Compose screen in a fragment: an injecting factory builds the view model,
 * whose state flow is rendered by the screen and also passed to the timing report, while user
 * actions go back to the view model through onAction.
 */
package ru.renlero.seller.promos.list.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import componentkeys.PromoListComponentKey
import ui.layout.attr.ComponentStore
import ru.renlero.seller_app.core.base.ComposeFragment
import viewmodel.InjectingViewModelFactory
import viewmodel.ViewModelComponent

class PromoListFragment : ComposeFragment<PromoListViewState, PromoListAction>() {

    // The factory is built from the view model providers of the component registered for this screen
    override val viewModel: PromoListViewModel by viewModels(factoryProducer = {
        InjectingViewModelFactory(
            (ComponentStore.Registry.get(this, PromoListComponentKey) as ViewModelComponent).viewModelProviders()
        )
    })

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes on each new state, and 'by' unwraps it so both calls below see
        // the same value.
        val state by viewModel.stateFlow.collectAsState()
        PromosListScreen(state, viewModel::onAction)

        ReportPromosListTotalTime(
            state = state,
            viewModel = viewModel,
        )
    }
}
