/*
 * Dialog fragment that hosts the country list screen in Compose. The view model comes from a
 * factory built from the app's injection registry. The fragment renders the view model's state
 * flow and sends every screen action back to the view model's onAction.
 */
package ru.renlero.seller.registration.countryList.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.fragment.app.viewModels
import component.DefaultComponentKey as AppComponentHolder
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import ru.renlero.seller_app.core.base.FlowViewModel
import viewmodel.ViewModelFactory
import viewmodel.ViewModelFactoryProvider

class CountryListDialogFragment : ComposeDialogFragment<CountryListViewState, CountryListAction>() {
    /**
     * The component found in the registry is cast to ViewModelFactoryProvider, so a component of
     * any other type throws ClassCastException when the view model is first created.
     */
    private val viewModel by viewModels<CountryListViewModel>(factoryProducer = {
        ViewModelFactory(
            (InjectionRegistry.Default.get(this, AppComponentHolder) as ViewModelFactoryProvider).viewModelProviders()
        )
    })

    @Composable
    override fun ScreenWrapper() {
        // Each new state emitted by the flow causes recomposition with the latest value.
        val state = viewModel.stateFlow.collectAsState()
        CountryListScreen(
            state = state.value,
            onAction = viewModel::onAction,
            modifier = Modifier.nestedScroll(connection = rememberNestedScrollInteropConnection())
        )
    }

    /**
     * Gives the base class the same instance the screen uses, so both share one state.
     */
    override fun getViewModel(): FlowViewModel<CountryListViewState, CountryListAction> = viewModel
}
