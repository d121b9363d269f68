/*
 * Shows a product's barcode list as a Compose screen. In onCreate it copies the navigation
 * arguments into the view model and seeds the view state with sku and productId. It also listens
 * for results that other screens leave on this screen's back stack entry. Each such signal makes
 * the view model reload via ScreenResumed. The back button becomes a BackClick action, and the UI
 * is drawn from the view model's state flow.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import com.google.android.gms.internal.mlkit_common.AppHelpers
import injection.InjectionRegistry
import kotlin.LazyThreadSafetyMode
import ru.renlero.seller_app.core.android.api.navigation.commands.SignalNavResult
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import app.screens.ProductBarcodeScreen
import viewmodel.ComponentBase
import viewmodel.ViewModelFactory

internal class ProductBarcodeFragment :
    ComposeFragment<ProductBarcodeViewState, BarcodeAction>() {

    private val navArgs by navArgs(ProductBarcodeScreen)

    // The factory is built from the view model providers of the injected component.
    override val viewModel: ProductBarcodeViewModel by run {
        // The store owner is this fragment, so the view model is kept in the fragment's own store
        // and lives as long as the fragment's scope.
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner by lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        // The factory reads the products component from the injection registry only when the view
        // model is first created.
        createViewModelLazy(
            ProductBarcodeViewModel::class,
            storeProducer = { owner.viewModelStore },
            extrasProducer = {
                (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            factoryProducer = {
                ViewModelFactory(
                    (InjectionRegistry.componentManager.getComponent(this, AppHelpers.productsComponentKey) as ComponentBase)
                        .viewModelProviders()
                )
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The arguments must be set before setViewState, because the copy reads sku and productId
        // back from the view model; the other view-state fields keep their current values.
        viewModel.apply {
            sku = navArgs.getArg(ProductBarcodeScreen.skuArgument)
            productId = navArgs.getArg(ProductBarcodeScreen.productIdArgument)
            offerId = navArgs.getArg(ProductBarcodeScreen.offerIdArgument)
            productName = navArgs.getArg(ProductBarcodeScreen.productNameArgument)
            showSuccessPopup = navArgs.getArg(ProductBarcodeScreen.showSuccessPopupArgument)
            isCreateProduct = navArgs.getArg(ProductBarcodeScreen.isCreateProductArgument)
            setViewState(
                viewState.copy(
                    sku = this.sku,
                    productId = this.productId
                )
            )
        }

        // In onCreate the current entry is this fragment's own entry, which is where the result
        // screens write their signals; observing with the entry as owner ties the observer to its
        // lifecycle.
        val successPopupEntry = findNavController().currentBackStackEntry
        successPopupEntry?.savedStateHandle?.getLiveData<SignalNavResult>("edit_barcodes_success_popup")
            ?.observe(successPopupEntry) { result: SignalNavResult ->
                if (result.consume() != null)
                    viewModel.onAction(BarcodeAction.ScreenResumed)
            }

        val newBarcodesEntry = findNavController().currentBackStackEntry
        newBarcodesEntry?.savedStateHandle?.getLiveData<SignalNavResult>("add_new_barcodes")
            ?.observe(newBarcodesEntry) { result: SignalNavResult ->
                if (result.consume() != null)
                    viewModel.onAction(BarcodeAction.ScreenResumed)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses go to the view model, so it decides whether and where to navigate.
        addBackPressedCallback { viewModel.onAction(BarcodeAction.BackClick) }
    }

    @Composable
    override fun ScreenWrapper() {
        // A default state is shown until the flow emits its first value.
        val viewState = viewModel.stateFlow.collectAsState(ProductBarcodeViewState())

        BarcodesListScreen(viewState.value, viewModel::onAction)
    }
}
