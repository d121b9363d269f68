/*
 * Hosts the add-barcode Compose screen in a fragment and turns every input into an
 * AddNewBarCodeAction for the view model. The screen draws from the view model's state flow and
 * sends user actions straight to onAction. A back press becomes BackClick. Navigation results are
 * read from the current back stack entry's saved state: the unsaved-changes dialog's signal
 * becomes ConfirmExit, and a scan result becomes BarcodeScanDone.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.gms.internal.mlkit_common.AppHelpers
import analytics.Analytics
import ru.renlero.seller_app.core.android.api.navigation.commands.BaseNavResult
import ru.renlero.seller_app.core.android.api.navigation.commands.SignalNavResult
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.ui.utils.addBackPressedCallback
import ru.renlero.seller_app.core.ui.utils.observeKeyboard
import injection.InjectionRegistry
import viewmodel.ComponentBase
import viewmodel.ViewModelFactory

class AddNewBarCodeFragment : ComposeFragment<AddNewBarCodeViewState, AddNewBarCodeAction>() {

    // Фабрика собирается из ViewModel-провайдеров компонента, найденного для фрагмента.
    override val viewModel: AddNewBarCodeViewModel by viewModels {
        ViewModelFactory(
            (InjectionRegistry.componentManager.getComponent(this, AppHelpers.productsComponentKey) as ComponentBase).viewModelProviders()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeKeyboard()

        // Observed in onCreate with the fragment as owner, so this observer follows the fragment's
        // lifecycle rather than the view's.
        findNavController().currentBackStackEntry?.run {
            savedStateHandle.getLiveData<SignalNavResult>("open_unsaved_barcode_dialog")
                    .observe(this) { result ->
                        result.consume()?.let {
                            // Any non-null consumed result counts as confirmation, and its value
                            // is ignored.
                            viewModel.onAction(AddNewBarCodeAction.ConfirmExit)
                        }
                    }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addBackPressedCallback {
            viewModel.onAction(AddNewBarCodeAction.BackClick)
        }

        // Observed with viewLifecycleOwner, so the observer goes away with the view and is added
        // again on the next onViewCreated.
        findNavController().currentBackStackEntry?.run {
            savedStateHandle.getLiveData<BaseNavResult<*>>("scan_barcode_done")
                    .observe(viewLifecycleOwner) { result ->
                        result.consume()?.let { data ->
                            runCatching {
                                // A payload that is not a String fails the cast. runCatching logs
                                // that failure, or any exception from onAction, instead of
                                // crashing.
                                viewModel.onAction(AddNewBarCodeAction.BarcodeScanDone(data as String))
                            }.onFailure {
                                Analytics.instance.logError("NavigationArgument", it)
                            }
                        }
                    }
        }
    }

    @Composable
    override fun ScreenWrapper() {
        // The default state is shown until the flow emits its first value.
        val state = viewModel.stateFlow.collectAsState(AddNewBarCodeViewState())

        AddNewBarCodeScreen(
            state = state.value,
            onAction = viewModel::onAction
        )
    }
}
