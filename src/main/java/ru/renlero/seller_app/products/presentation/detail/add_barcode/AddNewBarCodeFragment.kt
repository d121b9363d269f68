/*
 * Hosts the add-barcode Compose screen. It renders the view model's state and forwards user
 * actions, navigation args and scan results to the view model as actions. Init is sent in
 * onCreate, before the view exists. A scanner result arrives through the current back stack
 * entry's saved state and is forwarded as BarcodeScanned.
 */
package ru.renlero.seller_app.products.presentation.detail.add_barcode

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import logging.Log
import ru.renlero.seller_app.common.util.handleBack
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.Event

class AddNewBarCodeFragment(
    appViewModelFactory: AppViewModelFactory
) : ComposeFragment<AddNewBarCodeState, AddNewBarCodeAction>() {

    override val viewModel: AddNewBarCodeViewModel by viewModels { appViewModelFactory }
    private val args by navArgs<AddNewBarCodeArgs>()

    @Composable
    override fun ScreenWrapper() {

        AddNewBarCodeScreen(
            state = viewModel.state.collectAsState(AddNewBarCodeState()).value,
            onAction = viewModel::onAction
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so Init reaches the view model before the NavigateBack and
        // BarcodeScanned actions wired up in onViewCreated.
        viewModel.onAction(AddNewBarCodeAction.Init(args = args))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        handleBack { viewModel.onAction(AddNewBarCodeAction.NavigateBack) }
        // If there is no current entry or saved state handle, scan results are never observed.
        val entry = findNavController().currentBackStackEntry
        entry?.savedStateHandle?.getLiveData<Event<String>>(
            "scan_barcode_done"
        )?.observe(
            viewLifecycleOwner,
            ScanResultObserver(this)
        )
    }

    private class ScanResultObserver<T>(
        private val fragment: AddNewBarCodeFragment
    ) : Observer<T> {
        override fun onChanged(value: T) {
            (value as Event<String>).getContentIfNotHandled()?.let {
                // A failure while handling the scanned value is logged under the
                // NavigationArgument tag and is not rethrown.
                try {
                    fragment.viewModel.onAction(AddNewBarCodeAction.BarcodeScanned(scannedBarcode = it))
                } catch (e: Throwable) {
                    Log.tag("NavigationArgument")
                    Log.e(e)
                }
            }
        }
    }

}
