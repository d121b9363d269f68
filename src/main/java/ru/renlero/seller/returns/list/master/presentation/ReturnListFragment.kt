/*
 * Hosts the returns list as a Compose screen inside a fragment. The view model comes from a
 * factory built from the component registered for this fragment under ReturnsComponentKey.
 * ScreenWrapper collects the view model's state flow and passes the state and the view model's
 * action handler to ReturnListScreen, so user actions go back to the view model. A preview
 * function renders the two-tab preview screen.
 */
package ru.renlero.seller.returns.list.master.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.viewModels
import ui.layout.attr.InjectionRegistry
import returnsdi.ReturnsComponentKey
import ru.renlero.seller.returns.list.master.presentation.widgets.ReturnListScreen
import ru.renlero.seller.returns.list.master.presentation.widgets.ReturnListTwoTabsScreenPreview
import ru.renlero.seller_app.core.base.ComposeFragment
import viewmodel.ViewModelFactory
import vmfactory.ViewModelFactoryProvider

internal class ReturnListFragment : ComposeFragment<ReturnListViewState, ReturnListAction>() {

    // The view model factory is built from the providers of the component registered for this fragment
    override val viewModel: ReturnListViewModel by viewModels(
        factoryProducer = {
            ViewModelFactory(
                (InjectionRegistry.getComponent(this, ReturnsComponentKey) as ViewModelFactoryProvider)
                    .viewModelProviders()
            )
        }
    )

    @Composable
    override fun ScreenWrapper() {
        // Collecting the flow as state recomposes the screen on every new state.
        val state = viewModel.stateFlow.collectAsState().value

        ReturnListScreen(
            state = state,
            onAction = viewModel::onAction
        )
    }
}

/**
 * Shows only the preview screen, with no fragment or view model.
 */
@Composable
@Preview
private fun ReturnListFragmentPreview() {
    ReturnListTwoTabsScreenPreview()
}
