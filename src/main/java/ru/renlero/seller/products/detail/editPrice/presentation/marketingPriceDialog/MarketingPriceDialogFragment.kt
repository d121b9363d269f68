/*
 * Shows the marketing price dialog in Compose. The fragment gets its view model through a factory
 * built from the feature's injection component. It forwards its navigation arguments to the view
 * model as an action in onCreate, then renders the view model's state and sends user actions back
 * to it.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import components.ProductsComponentKey as FeatureComponentKey
import injection.InjectionRegistry
import app.productdetail.MarketingPriceScreen as MarketingPriceDestination
import ru.renlero.seller.products.detail.editPrice.presentation.marketingPriceDialog.widgets.MarketingPriceScreen
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeDialogFragment
import viewmodel.ComponentBase
import viewmodel.ViewModelFactory

internal class MarketingPriceDialogFragment :
    ComposeDialogFragment<MarketingPriceDialogViewState, MarketingPriceDialogAction>() {

    /**
     * The factory lambda runs on first access to viewModel, and the found component must be a
     * ComponentBase or the cast throws.
     */
    override val viewModel: MarketingPriceDialogViewModel by viewModels {
        val component = InjectionRegistry.instance.findComponent(this, FeatureComponentKey) as ComponentBase
        ViewModelFactory(component.viewModelFactories())
    }
    private val args by navArgs(MarketingPriceDestination)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onAction(MarketingPriceDialogAction.OnArgsTaken(args))
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState makes the screen recompose each time the state flow emits.
        MarketingPriceScreen(
            viewState = viewModel.stateFlow.collectAsState().value,
            onAction = viewModel::onAction
        )
    }
}
