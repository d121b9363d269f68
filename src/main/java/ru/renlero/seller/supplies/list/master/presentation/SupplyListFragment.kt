/*
 * Hosts the supply list as a Compose screen. The fragment gets its view model from the supplies
 * list injection component, passes the view model's state to SupplyListScreen and sends screen
 * actions back to the view model.
 */
package ru.renlero.seller.supplies.list.master.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import ui.layout.attr.SuppliesListComponentKey
import injection.InjectionRegistry
import ru.renlero.seller.supplies.list.master.presentation.widgets.SupplyListScreen
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import viewmodels.ViewModelFactoryProvider
import viewmodels.ViewModelsComponent

class SupplyListFragment : ComposeFragment<SupplyListViewState, SupplyListViewAction>() {
    /**
     * The view model is created lazily with factories from the component registered under
     * SuppliesListComponentKey. The cast fails if that component is not a ViewModelsComponent.
     */
    private val supplyListViewModel: SupplyListViewModel by viewModels {
        ViewModelFactoryProvider(
            (InjectionRegistry.getComponent(this, SuppliesListComponentKey) as ViewModelsComponent)
                .viewModelFactories()
        )
    }

    @Composable
    override fun ScreenWrapper() {
        SupplyListScreen(
            state = supplyListViewModel.stateFlow.collectAsState().value,
            onAction = supplyListViewModel::onAction
        )
    }

    /**
     * Gives the base class the same view model instance that the screen uses.
     */
    override val viewModel: FlowViewModel<SupplyListViewState, SupplyListViewAction> get() = supplyListViewModel
}
