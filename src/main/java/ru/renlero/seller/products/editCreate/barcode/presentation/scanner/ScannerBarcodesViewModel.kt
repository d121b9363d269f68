/*
 * Runs the barcode scanner screen. Once the screen is ready, it requests camera permission on an
 * IO coroutine and stores the result in view state. Actions close the screen, set the flashlight
 * flag, or start detection for each frame. Found barcodes go through a throttle before they become
 * the router result.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.scanner

import android.Manifest
import androidx.lifecycle.viewModelScope
import permissions.PermissionRequester
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.scanner.domain.BarcodeDetector
import ru.renlero.seller_app.core.scanner.domain.MlKitBarcodeDetector
import ru.renlero.seller_app.core.scanner.domain.ScannerPlaceholder
import ru.renlero.seller_app.core.utils.ThrottleFirstDelegate
import ru.renlero.seller_app.core.utils.launchDefaultCoroutine
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

class ScannerBarcodesViewModel(
    private val barcodeDetectorFactory: ScannerPlaceholder,
    private val router: ScreenRouter,
    private val permissionsRepository: PermissionRequester,
) : FlowViewModel<ScannerBarcodesViewState, ScannerAction>(ScannerBarcodesViewState()) {

    override val screenName = "edit_barcodes_scanner"

    /**
     * Detections from every frame funnel through this delegate, built with viewModelScope and
     * 1500L; whatever it lets through becomes the router result under "scan_barcode_done".
     */
    private val navThrottleDelegate = ThrottleFirstDelegate<String>(viewModelScope, 1500L) { barcode ->
        router.setResult(barcode, "scan_barcode_done")
    }

    /**
     * Created on first use, so the detector is only built once a frame arrives; the list holds the
     * accepted format flags.
     */
    private val barcodeDetector: Lazy<BarcodeDetector> = lazy {
        // ML Kit barcode format flags
        MlKitBarcodeDetector(listOf(1, 2, 64, 32))
    }

    override fun markScreenReady() {
        super.markScreenReady()

        // If the request throws, the handler logs it and no state is set, so permissionGranted
        // stays false.
        launchIoCoroutineWithContext(CameraPermissionErrorHandler(screenName)) {
            setViewState(
                viewState.copy(
                    permissionGranted = permissionsRepository.requestPermission(Manifest.permission.CAMERA, false).isGranted
                )
            )
        }
    }

    override fun onAction(action: ScannerAction) {
        when (action) {
            is ScannerAction.NavigateBackAction -> {
                router.close()
            }
            is ScannerAction.PermissionRevokedAction -> {
                // Only the flashlight flag is cleared; permissionGranted is left as it was.
                setViewState(
                    viewState.copy(
                        flashlightSwitchedOn = false
                    )
                )
            }
            is ScannerAction.FlashlightOnAction -> {
                setViewState(
                    viewState.copy(
                        flashlightSwitchedOn = true
                    )
                )
            }
            is ScannerAction.OnCameraFrame -> {
                // Each frame gets its own coroutine; a null result emits nothing, and detector
                // exceptions reach BarcodeDetectionErrorHandler.
                launchDefaultCoroutine(BarcodeDetectionErrorHandler(screenName)) {
                    barcodeDetector.value.detect(action.frame)?.let {
                        navThrottleDelegate.emit(it)
                    }
                }
            }
        }
    }
}
