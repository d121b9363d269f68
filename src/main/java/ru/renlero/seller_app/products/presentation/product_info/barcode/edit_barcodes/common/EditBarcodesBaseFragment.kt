package ru.renlero.seller_app.products.presentation.product_info.barcode.edit_barcodes.common

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.base.Event

/**
 * Base screen wiring for barcode edit modes.
 *
 * Subclasses provide the [viewModel] and the [screenArgs].
 */
abstract class EditBarcodesBaseFragment(
    val titleResId: Int
) : ComposeFragment<EditBarcodesState, EditBarcodesAction>() {
    abstract val viewModel: EditBarcodesBaseViewModel

    abstract val screenArgs: EditBarcodesArgs

    @Composable
    override fun Content() {
        // Shown until the view model's state flow emits its first value.
        val state by viewModel.state.collectAsState(initial = EditBarcodesState())
        EditBarcodesScreen(
            state = state,
            titleResId = titleResId,
            onAction = viewModel::onAction,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Skipped after a configuration change, where the retained view model already holds the
        // edited list; a view model made anew (after the process was killed) still gets the args.
        if (savedInstanceState == null || viewModel.currentState().barcodes.isEmpty()) {
            viewModel.onAction(EditBarcodesAction.Initialize(screenArgs))
        }

        // With no current back stack entry, scan results are never observed.
        findNavController().currentBackStackEntry?.run {
            // Inside run, the observer's lifecycle owner is the back stack entry, not the
            // fragment.
            savedStateHandle.getLiveData<Event<String>>(
                "scan_barcode_done",
            ).observe(this, ScanResultObserver<String>(this@EditBarcodesBaseFragment))
        }
    }

    /**
     * Forwards a scanned barcode from the navigation result to the view model.
     */
    class ScanResultObserver<T>(
        private val fragment: EditBarcodesBaseFragment,
    ) : Observer<Event<String>> {
        override fun onChanged(value: Event<String>) {
            // Each Event yields its content only once, so a redelivered value is ignored.
            val barcode = value.getContentIfNotHandled() ?: return

            // A failure while handling the scan is logged instead of escaping the observer.
            runCatching {
                fragment.viewModel.onAction(EditBarcodesAction.BarcodeScanned(barcode))
            }.onFailure { throwable ->
                val logger = jk.AppLog.logger
                logger.tag("NavigationArgument")
                logger.debugValue(throwable)
            }
        }
    }
}
