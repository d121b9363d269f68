/*
 * Hosts the products list screen as a Compose fragment, using a view model whose factory comes
 * from the component resolved for ProductsComponentKey. Back presses and user events both travel
 * to the view model through onAction as ProductListAction values, while the view model's state
 * flow drives what is drawn.
 */
package ru.renlero.seller.products.list.productList.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.fragment.app.viewModels
import components.ProductsComponentKey
import injection.InjectionRegistry
import ru.renlero.seller.products.list.productList.presentation.widgets.ReportProductsTotalTime
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import viewmodel.InjectingViewModelFactory
import viewmodels.ViewModelFactoryProvider

internal class ProductsFragment : ComposeFragment<ProductsViewState, ProductListAction>() {
    override val viewModel: ProductsViewModel by viewModels(
        factoryProducer = {
            // The factory is built from the view model providers of the component resolved for this fragment
            val component = InjectionRegistry.Companion.componentResolver
                .resolve(this, ProductsComponentKey) as ViewModelFactoryProvider
            InjectingViewModelFactory(component.viewModelProviders())
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses go to the view model as a BackPressed action.
        addBackPressedCallback {
            viewModel.onAction(ProductListAction.BackPressed)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    @Composable
    override fun renderContent() {
        with(viewModel) {
            // The state starts from the flow's current value, and each later emission triggers
            // recomposition.
            val state by stateFlow.collectAsState()

            ProductsScreen(
                state = state,
                onEvent = remember { { action: ProductListAction -> onAction(action) } },
            )
            // Receives the same state snapshot as the screen on every recomposition.
            ReportProductsTotalTime(
                state = state,
                viewModel = viewModel
            )
        }
    }
}
