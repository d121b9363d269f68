/*
 * Fragment hosting the barcode printing screen. onCreate reads the barcode from the navigation
 * arguments and passes the whole argument set to BarcodePrintingViewModel. ScreenWrapper then
 * renders BarcodePrintingScreen from the view model's state flow, and user input returns through
 * viewModel::onAction.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting

import android.os.Bundle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

import app.screens.BarcodePrintingScreen
import ru.renlero.seller_app.core.base.injectViewModel
import com.google.android.gms.internal.mlkit_common.AppHelpers

import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.LateInitProperty
import ru.renlero.seller_app.core.ui.utils.observeKeyboard

class BarcodePrintingFragment : ComposeFragment<BarcodePrintingViewState, BarcodePrintingEvent>() {

    private val viewModelDelegate = injectViewModel<BarcodePrintingViewModel>(AppHelpers.productsComponentKey)
    private val navArgsDelegate = navArgs(BarcodePrintingScreen)
    /**
     * Must be assigned before it is read; onCreate sets it before ScreenWrapper composes the
     * screen.
     */
    private var barcode by LateInitProperty<String>()

    override val viewModel by viewModelDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeKeyboard()
        barcode = navArgsDelegate.value.getArg(BarcodePrintingScreen.barcodeArgument)
        viewModel.onAction(BarcodePrintingEvent.OnArgsTaken(navArgsDelegate.value))
    }

    @Composable
    override fun ScreenWrapper() {
        // collectAsState recomposes the screen on each new state emitted by stateFlow.
        val viewState by viewModel.stateFlow.collectAsState()
        BarcodePrintingScreen(
            barcode,
            viewState,
            viewModel::onAction
        )
    }
}
