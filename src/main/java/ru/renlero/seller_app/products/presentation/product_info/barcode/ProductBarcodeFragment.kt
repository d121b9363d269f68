/*
 * Hosts the barcode list screen. onCreate puts the navigation arguments into the view model's
 * state. onViewCreated closes the screen on view-model signals, starts loading and listens for
 * add-barcode results. ScreenWrapper renders the state and forwards user actions back to the view
 * model.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ru.renlero.seller_app.chats.presentation.chat.setNavigationResult
import ru.renlero.seller_app.common.util.setupSystemTopInsetsStyle
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.Event

class ProductBarcodeFragment(
    appViewModelFactory: AppViewModelFactory
) : ComposeFragment<BarcodeViewState, ProductBarcodeAction>() {

    private val navArgs by navArgs<ProductBarcodeArguments>()
    override val viewModel: ProductBarcodeViewModel by viewModels { appViewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, including recreation, so categoryId and childPosition are
        // overwritten from the navigation arguments each time on the view model held by
        // viewModels.
        with (viewModel) {
            arguments = navArgs
            setState(currentState.copy(categoryId = navArgs.categoryId, childPosition = navArgs.childPosition))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupSystemTopInsetsStyle(16)
        super.onViewCreated(view, savedInstanceState)
        viewModel.signalEvents.observe(viewLifecycleOwner) {
            // Any signal with unconsumed content closes the screen, and the content itself is
            // ignored.
            it?.getContentIfNotHandled()?.let {
                // Notify the previous screen before leaving
                findNavController().previousBackStackEntry?.savedStateHandle
                    ?.setNavigationResult("visibility_edit_leftovers")
                // The result is written to the previous entry first, so it is already stored there
                // when that screen is shown again.
                findNavController().popBackStack()
            }
        }
        // This runs each time the view is created, so a recreated view loads the barcodes again.
        viewModel.loadBarcodes()
        // Results stored under add_barcode_done in this screen's own back-stack entry reach the
        // observer below.
        findNavController().currentBackStackEntry?.let { entry ->
            entry.savedStateHandle?.apply {
                // This is observed with viewLifecycleOwner, so it is removed with the view. A
                // result posted by the add screen is then delivered when the view is started
                // again.
                getLiveData<Event<Boolean>>("add_barcode_done").observe(
                    viewLifecycleOwner,
                    AddBarcodeDoneObserver(this@ProductBarcodeFragment, this@ProductBarcodeFragment)
                )
            }
        }
    }

    @Composable
    override fun ScreenWrapper() {
        // BarcodeViewState() is only the value shown until the view model's state emits.
        val state by viewModel.state.collectAsState(BarcodeViewState())
        ProductBarcodeScreen(state, viewModel::onAction)
    }
}
