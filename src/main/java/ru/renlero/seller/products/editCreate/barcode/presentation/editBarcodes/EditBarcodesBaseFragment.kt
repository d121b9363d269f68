/*
 * Base Compose fragment for editing barcodes: subclasses supply the screen type, start arguments
 * and view model, and this class wires them together. On creation it passes the arguments to the
 * view model. It then listens on the current back stack entry's saved state for a scanned barcode
 * and for a signal from the unsaved-barcode dialog, turning each into a view model event. The view
 * model's state flow draws the screen, the screen's actions go back through the same onAction
 * entry point, and the system back press is routed there too.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import logging.Logger
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.fragment.findNavController
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.model.EditBarcodesScreenType
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.widgets.EditBarcodesScreen
import ru.renlero.seller_app.core.android.api.navigation.commands.BaseNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.SignalNavResult
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ru.renlero.seller_app.core.ui.utils.observeKeyboard

abstract class EditBarcodesBaseFragment : ComposeFragment<EditBarcodesViewState, EditBarcodesEvent>() {

    abstract val screenType: EditBarcodesScreenType
    abstract val initParams: EditBarcodesArgs
    abstract override val viewModel: EditBarcodesBaseViewModel

    @Composable
    override fun ScreenWrapper() {
        // Until the flow emits, the screen is drawn from a default EditBarcodesViewState.
        val viewState by viewModel.stateFlow.collectAsState(EditBarcodesViewState())
        EditBarcodesScreen(viewState, screenType, viewModel::onAction)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeKeyboard()
        // This is sent before the result observers below are registered, so the arguments reach
        // the view model ahead of any scan result delivered through them.
        viewModel.onAction(EditBarcodesEvent.OnArgsTaken(initParams))
        // Results are observed with the back stack entry as lifecycle owner
        val scanEntry = findNavController().currentBackStackEntry
        scanEntry?.savedStateHandle?.getLiveData<BaseNavResult<*>>("scan_barcode_done")?.observe(
            scanEntry,
            Observer { baseNavResult ->
                val result: Any? = baseNavResult.consume()
                result?.let {
                    // Any failure here, including a result that is not a String failing the cast,
                    // is logged under the NavigationArgument tag and does not propagate.
                    runCatching { viewModel.onAction(EditBarcodesEvent.OnBarcodeScanDone(result as String)) }
                        .onFailure { Logger.e("NavigationArgument", it) }
                }
            })
        val dialogEntry = findNavController().currentBackStackEntry
        dialogEntry?.savedStateHandle?.getLiveData<SignalNavResult>("open_unsaved_barcode_dialog")
            ?.observe(
                dialogEntry,
                Observer { result ->
                    result.consume()?.let {
                        // The dialog signal carries no payload; any consumed signal only tells the
                        // view model to close the scanner.
                        viewModel.onAction(EditBarcodesEvent.OnCloseScanner)
                    }
                }
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back presses are sent to the view model as OnBackClick, and it decides what follows.
        addBackPressedCallback {
            viewModel.onAction(EditBarcodesEvent.OnBackClick)
        }
    }
}
