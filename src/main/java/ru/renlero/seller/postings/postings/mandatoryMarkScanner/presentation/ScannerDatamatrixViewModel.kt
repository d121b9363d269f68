/*
 * Drives the datamatrix scanner screen: camera frames go through a barcode detector, and a
 * detected code is written to a shared storage before a back signal is sent to the mark input
 * screen. When the screen is ready, it clears one storage field and asks for camera permission,
 * then picks the popup from the result. Other UI actions flip flags in the view state, copy a
 * stored title into it, or leave the screen. Frames are handled only while isRetryScanningActive
 * is false, and DismissPopupAction sets it back to false.
 */
package ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation

import android.Manifest
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import permissions.PermissionsRepository
import postings.scanner.BarcodeDetectorHolder
import postings.scanner.MandatoryMarksCache
import postings.scanner.MandatoryMarksHolder
import ru.renlero.seller.postings.postings.common.data.SearchStorage
import ru.renlero.seller.postings.postings.mandatoryMarkScanner.data.ScannerPopupType
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter
import ru.renlero.seller_app.core.utils.ThrottleFirstDelegate
import ru.renlero.seller_app.core.utils.launchDefaultCoroutine
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ScannerDatamatrixViewModel(
    private val appRouter: ExternalRouter,
    private val screenRouter: ScreenRouter,
    private val detectDataMatrixOnFrameUseCase: BarcodeDetectorHolder,
    private val permissionsRepository: PermissionsRepository,
    private val setMarkCodeFromScannerUseCase: MandatoryMarksHolder,
    private val setProductTitleForScannerUseCase: MandatoryMarksCache,
    private val mandatoryMarksInMemoryStorage: SearchStorage,
) : FlowViewModel<ScannerDatamatrixViewState, ScannerDatamatrixAction>(initialState = ScannerDatamatrixViewState()) {

    /**
     * Used as the log tag by both exception handlers.
     */
    override val screenName: String = "scanner_datamatrix"

    // Saves the scanned code and navigates back at most once per timeout
    private val navThrottleDelegate = ThrottleFirstDelegate<Unit>(
        scope = viewModelScope,
        delayMillis = 1500
    ){
        // Takes the barcode that the OnCameraFrame branch last wrote to the state before this
        // block runs.
        val barcode = viewState.barcode
        setMarkCodeFromScannerUseCase.mandatoryMarksStorage.warehouseName = barcode
        screenRouter.emitSignal("back_to_mandatory_mark_input")
    }

    override fun markScreenReady() {
        super.markScreenReady()
        // Runs on each screen-ready call before the permission request, so the field is null even
        // if that request fails.
        mandatoryMarksInMemoryStorage.warehouseName = null
        // A failed request is only logged, so the state keeps its previous cameraPermission and
        // popup.
        launchIoCoroutineWithContext(errorHandler = ViewModelExceptionHandler(screenName)) {
            val permissionState = permissionsRepository.requestPermission(Manifest.permission.CAMERA, false)
            setViewState { state ->
                if (permissionState.isGranted) {
                    state.copy(
                        cameraPermission = true,
                        popupType = ScannerPopupType.HIDDEN
                    )
                } else {
                    state.copy(
                        cameraPermission = false,
                        popupType = ScannerPopupType.SNACKBAR_WITH_BUTTON
                    )
                }
            }
        }
    }

    override fun handleAction(action: ScannerDatamatrixAction) {
        when (action) {
            is ScannerDatamatrixAction.BackAction -> {
                // Clears sortOrder before leaving; unlike a scan, nothing is written to the mark
                // storage.
                mandatoryMarksInMemoryStorage.sortOrder = null
                screenRouter.emitSignal("back_to_mandatory_mark_input")
            }
            is ScannerDatamatrixAction.CloseAction -> {
                appRouter.openAppStore()
            }
            is ScannerDatamatrixAction.OnCameraFrame -> launchDefaultCoroutine(
                handler = ScannerExceptionHandler(screenName)
            ) {
                // An exception here goes to ScannerExceptionHandler, which logs it, and the frame
                // is dropped.
                val barcode = detectDataMatrixOnFrameUseCase.barcodeDetector.detect(action.frame)
                // A null result or a set retry flag skips the frame; each hit overwrites barcode,
                // while the throttle turns a burst of hits within 1500 ms into one save and one
                // back signal.
                if (barcode != null && !viewState.isRetryScanningActive) {
                    setViewState { it.copy(barcode = barcode) }
                    navThrottleDelegate.emit(Unit)
                }
            }

            is ScannerDatamatrixAction.DismissPopupAction -> {
                // Clearing the retry flag re-enables the frame branch above, and the popup is
                // hidden in the same state update.
                setViewState(
                    viewState.copy(
                        isRetryScanningActive = false,
                        popupType = ScannerPopupType.HIDDEN
                    )
                )
            }

            is ScannerDatamatrixAction.ToggleFlashLightAction -> {
                // Flips the flag from its current value, so two taps return it to where it
                // started.
                setViewState(
                    viewState.copy(
                        toggleFlashLight = viewState.toggleFlashLight.not()
                    )
                )
            }

            is ScannerDatamatrixAction.UseProductTitleAction -> {
                // A null sortOrder also sets productTitle to null.
                val title = setProductTitleForScannerUseCase.mandatoryMarksStorage.sortOrder
                setViewState(
                    viewState.copy(
                        productTitle = title
                    )
                )
            }
        }
    }

    /**
     * Logs the same way as ScannerExceptionHandler; it guards the permission request and leaves
     * the view state unchanged.
     */
    class ViewModelExceptionHandler(
        private val tag: String,
    ) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logAndUnwrapException(tag, exception)
        }
    }
}
