/*
 * Runs a Compose camera scanner screen and sends its events to ScannerBarcodesViewModel as Action
 * values: frame data, permission results, flash toggles and back. The camera object arrives
 * through the screen's init callback and is kept in a field. Lifecycle callbacks and each
 * recomposition then drive it. State flows one way: Content collects the view model's state, draws
 * from it, and user input goes back only through handleAction.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode.scanner

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.gms.internal.measurement.b4_2
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.base.AppViewModelFactory
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.scanner.presentation.ScannerDescription
import ru.renlero.seller_app.core.scanner.presentation.ScannerScreen
import ru.renlero.seller_app.core.scanner.presentation.ScannerSnackbars
import ru.renlero.seller_app.core.scanner.presentation.ScannerTopBar

class ScannerBarcodesFragment(
    appViewModelFactory: AppViewModelFactory
) : ComposeFragment<ScannerBarcodesState, Action>() {

    override val viewModel: ScannerBarcodesViewModel by viewModels { appViewModelFactory }

    /**
     * Null until ScannerScreen reports its camera in onFotoApparatInit, and reset to null when the
     * view is destroyed. Each use is a null-safe call or let, so nothing runs while it is absent.
     */
    private var camera: xi.a_2? = null

    private val args: ScannerBarcodesArgs by navArgs()

    override fun onResume() {
        super.onResume()
        // Starts the camera
        camera?.a?.b()
    }

    override fun onPause() {
        super.onPause()
        // Stops the camera
        camera?.a?.c()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference keeps later onResume or onPause calls from touching the destroyed
        // view's camera. A new view gets a fresh one from onFotoApparatInit.
        camera = null
    }

    private fun openSettings() {
        // Opens this app's details page in system settings, identified by the package name of the
        // current context.
        startActivity(
            Intent(
                android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", requireContext().packageName, null)
            )
        )
    }

    @Composable
    override fun Content() {
        val uiState by viewModel.state.collectAsState()

        // Runs on every recomposition while a camera is held, so a change to isFlashEnabled
        // reaches the camera on the next redraw. With no camera yet, nothing is applied.
        camera?.let {
            val flashMode = when (uiState.isFlashEnabled) {
                true -> b4_2.F()
                else -> b4_2.w()
            }

            // Applies the flash mode to the running camera
            it.a.d(io.fotoapparat.configuration.a_2(flashMode))
        }

        // The init callback stores the camera and at once makes the same a.b() call as onResume,
        // in case onResume already ran while the field was still null.
        ScannerScreen(
            isScanning = uiState.isScanningAvailable,
            false,
            onFotoApparatInit = {
                camera = it
                it.a.b()
            },
            onFrameData = { viewModel.handleAction(Action.FrameData(it)) },
            onPermissionGranted = { viewModel.handleAction(Action.PermissionGranted) },
            onPermissionDenied = { viewModel.handleAction(Action.PermissionDenied) },
            topBar = {
                Column(
                    modifier = Modifier,
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // The flash click sends the opposite of the current flag: if isFlashEnabled is
                    // true it sends TorchOff. The camera changes only after the view model updates
                    // state and the block above reapplies the mode.
                    ScannerTopBar(
                        stringResource(R.string.edit_barcodes_scanner_title),
                        uiState.isFlashEnabled,
                        onFlashClick = {
                            val isFlashOn = uiState.isFlashEnabled
                            viewModel.handleAction(
                                if (isFlashOn) Action.TorchOff else Action.TorchOn
                            )
                        },
                        onCloseIconClick = {
                            viewModel.handleAction(Action.Back)
                        }
                    )
                    ScannerDescription(body = args.pageTitle)
                }
            }
        ) {
            // When the state marks scanning unavailable, snackbars are shown whose action opens
            // app settings through openSettings.
            if (!uiState.isScanningAvailable) {
                ScannerSnackbars(this@ScannerBarcodesFragment::openSettings)
            }
        }
    }
}
