package ru.renlero.seller.products.detail.editPrice.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.di.injectViewModel
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import app.productdetail.ProductDetailEditPriceScreen as ProductDetailEditPriceDestination

class ProductDetailEditPriceFragment :
    ComposeFragment<ProductDetailEditPriceViewState, ProductDetailEditPriceAction>() {
    override val viewModel: ProductDetailEditPriceViewModel by injectViewModel()
    private val navArgs by navArgs(ProductDetailEditPriceDestination)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments reach the view model in onCreate, before any view exists. Skipped after a
        // configuration change, where the retained view model already holds the typed prices; a
        // view model made anew (after the process was killed) still gets them.
        if (savedInstanceState == null || viewModel.currentState.content == null) {
            viewModel.onAction(ProductDetailEditPriceAction.OnArgumentsTaken(navArgs))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        observeKeyboard()
        super.onViewCreated(view, savedInstanceState)

        // Result signal posted by the edit price dialog to this back stack entry
        addSignalResultListener("open_edit_price_dialog") {
            // The posted Boolean is never read, so any result under this key counts as
            // confirmation.
            viewModel.onAction(ProductDetailEditPriceAction.OnDialogConfirmed)
        }

        addBackPressedCallback {
            viewModel.onAction(ProductDetailEditPriceAction.OnBackPressed)
        }
    }

    @Composable
    override fun renderContent() {
        // The default state is drawn until the view model's flow emits its first value.
        val viewState by viewModel.stateFlow.collectAsState(
            initial = ProductDetailEditPriceViewState()
        )

        ProductDetailEditPriceScreen(
            state = viewState,
            onAction = viewModel::onAction,
        )
    }
}
