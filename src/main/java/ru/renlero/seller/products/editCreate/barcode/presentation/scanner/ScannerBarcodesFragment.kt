/*
 * Shows a camera barcode scanner for one product and hands scanning work to the view model. The
 * product name is read from navigation arguments in onCreate, so the Compose content must not read
 * it before then. ScreenWrapper collects view model state and forwards every camera frame to the
 * view model as an action. It keeps the torch in step with the flashlight flag in that state. When
 * camera permission is missing, a snackbar offers to open the system settings page. The camera
 * controller is held from onCameraReceived until onDestroyView.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.scanner

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.viewModels
import camera.CameraTorchController
import com.google.android.gms.internal.mlkit_common.AppHelpers
import injection.Injector
import kotlin.properties.Delegates
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.ComposeFragment
import ru.renlero.seller_app.core.scanner.presentation.CameraPermissionRevokedSnackbar
import ru.renlero.seller_app.core.scanner.presentation.ScannerDescription
import ru.renlero.seller_app.core.scanner.presentation.ScannerScreen
import ru.renlero.seller_app.core.scanner.presentation.ScannerTopBar
import app.screens.ScannerBarcodesScreen
import viewmodels.ViewModelComponent
import viewmodels.ViewModelFactory

public class ScannerBarcodesFragment : ComposeFragment<ScannerBarcodesViewState, ScannerAction>() {

    /**
     * The view model is created lazily by a factory built from the injector's component, which is
     * cast to ViewModelComponent; a component of any other type makes this cast throw.
     */
    public override val viewModel: ScannerBarcodesViewModel by viewModels {
        ViewModelFactory((Injector.Default.component(this, AppHelpers.productsComponentKey) as ViewModelComponent).viewModelProviders())
    }

    private val screenArgs by navArgs(ScannerBarcodesScreen)

    /**
     * Delegates.notNull throws IllegalStateException if this is read before onCreate assigns it.
     */
    private var productName: String by Delegates.notNull()

    /**
     * Null until the scanner reports a camera, and reset to null in onDestroyView so no controller
     * outlives the view.
     */
    private var camera: CameraTorchController? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        productName = screenArgs.getArg<String>(ScannerBarcodesScreen.productNameArgument)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        camera = null
    }

    @Composable
    override fun ScreenWrapper() {
        val state by viewModel.stateFlow.collectAsState()

        // Runs on every recomposition caused by a state change, so the torch follows
        // flashlightSwitchedOn; it does nothing while camera is still null.
        camera?.setTorchEnabled(state.flashlightSwitchedOn)

        ScannerScreen(
            showCamera = true,
            showSquare = true,
            onCameraReceived = {
                camera = it
                camera?.setTorchEnabled(state.flashlightSwitchedOn)
            },
            onCameraFrame = { data ->
                viewModel.onAction(ScannerAction.OnCameraFrame(data))
            },
            emptyContent = {
                Column {
                    ScannerTopBar(
                        titleText = stringResource(ru.renlero.seller_app.R.string.edit_barcodes_scanner_title),
                        onBack = {
                            viewModel.onAction(
                                if (state.flashlightSwitchedOn) {
                                    ScannerAction.PermissionRevokedAction
                                } else {
                                    ScannerAction.FlashlightOnAction
                                }
                            )
                        },
                        onClose = {
                            viewModel.onAction(ScannerAction.NavigateBackAction)
                        },
                        showAction = state.flashlightSwitchedOn
                    )
                    ScannerDescription(text = productName)
                }
            },
            content = {
                if (!state.permissionGranted) {
                    // Shown only while permission is not granted.
                    CameraPermissionRevokedSnackbar { openSettings() }
                }
            }
        )
    }

    // Opens this app's system settings page so the camera permission can be granted.
    private fun openSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A "package" URI carrying this app's package name sends the settings action to this app's
        // own details page.
        val uri = Uri.fromParts("package", requireContext().packageName, null)
        intent.data = uri
        startActivity(intent)
    }
}
