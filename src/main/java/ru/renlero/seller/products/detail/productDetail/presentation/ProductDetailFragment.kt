/*
 * Hosts the product detail screen in a Compose fragment. The view model is created lazily from the
 * products component's factories and receives the navigation arguments in onCreate. Back presses
 * reach it as BackClick actions. Its state flow drives the UI: ScreenWrapper collects it and
 * passes each value to the screen and to the total-time reporter.
 */
package ru.renlero.seller.products.detail.productDetail.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import components.ProductsComponentKey
import injection.InjectionRegistry
import app.productdetail.ProductDetailScreen as ProductDetailNavScreen
import ru.renlero.seller.products.detail.productDetail.presentation.widgets.ProductDetailScreen
import ru.renlero.seller.products.detail.productDetail.presentation.widgets.ReportProductDetailTotalTime
import ru.renlero.seller_app.core.android.api.navigation.fragment.ScreenArgs
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import viewmodel.ComponentBase
import viewmodel.ViewModelFactoryProvider

class ProductDetailFragment :
    ComposeFragment<ProductDetailViewState, ProductDetailAction>() {

    // The factory is built from the view model factories of the component found for this fragment.
    override val viewModel: ProductDetailViewModel by viewModels {
        // This lambda runs on the first access of viewModel. The cast throws ClassCastException if
        // the registry returns something that is not a ComponentBase.
        val factories = (InjectionRegistry.Default.get(this, ProductsComponentKey) as ComponentBase)
            .viewModelFactories()
        ViewModelFactoryProvider(factories)
    }

    val navArg: ScreenArgs<ProductDetailNavScreen> by navArgs(ProductDetailNavScreen)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // navArgs is assigned here, in onCreate, so it is set before onViewCreated registers the
        // back callback.
        viewModel.navArgs = navArg
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each back press is sent to the view model as BackClick.
        addBackPressedCallback {
            viewModel.onAction(ProductDetailAction.BackClick)
        }
    }

    @Composable
    override fun ScreenWrapper() {
        // Recomposition follows each emission of stateFlow, and both composables below read the
        // same snapshot of the value.
        val viewState = CoreHelpers.collectAsState(viewModel.stateFlow)

        ProductDetailScreen(viewState.value, viewModel::onAction)
        ReportProductDetailTotalTime(viewState.value, viewModel)
    }
}
