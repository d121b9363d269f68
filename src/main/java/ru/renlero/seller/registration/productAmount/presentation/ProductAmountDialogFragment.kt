/*
 * Hosts the product amount screen in a dialog fragment and wires it to a ProductAmountViewModel
 * built from the injected component's view model providers. State flows from the view model into
 * the composable, and user actions flow back through onAction.
 */
package ru.renlero.seller.registration.productAmount.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import component.DefaultComponentKey as AppComponentHolder
import injection.InjectionRegistry
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import viewmodels.ComponentBase
import viewmodels.ViewModelFactoryProvider

internal class ProductAmountDialogFragment :
    ComposeDialogFragment<ProductAmountViewState, ProductAmountAction>() {

    override val viewModel: ProductAmountViewModel by viewModels {
        // Resolves the injected view model providers for this fragment
        val component = InjectionRegistry.Holder.resolver.resolve(this, AppComponentHolder) as ComponentBase
        ViewModelFactoryProvider(component.viewModelProviders())
    }

    @Composable
    override fun ScreenWrapper() {
        // Each new value emitted by stateFlow recomposes the screen with the latest state.
        val stateFlow by viewModel.stateFlow.collectAsState()

        ProductAmountScreen(
            state = stateFlow,
            eventConsumer = viewModel::onAction,
        )
    }
}
