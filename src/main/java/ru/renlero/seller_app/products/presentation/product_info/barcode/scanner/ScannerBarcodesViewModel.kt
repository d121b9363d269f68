/*
 * Turns camera frames into a scanned barcode and holds the scanner screen's flash and torch flags.
 * A Manual action passes its frame into frameThrottle, whose callback asks the detector to format
 * it. A non-null code is sent back as a result under the scan_barcode_done key.
 */
package ru.renlero.seller_app.products.presentation.product_info.barcode.scanner

import androidx.lifecycle.viewModelScope
import camera.FrameData
import ru.renlero.seller_app.common.util.ThrottleLastDelegate
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.scanner.domain.BarcodeDetector
import ru.renlero.seller_app.core.scanner.domain.FirebaseBarcodeDetector

internal class ScannerBarcodesViewModel :
    FlowViewModel<ScannerBarcodesState, ScannerBarcodesAction>(
        defaultState = ScannerBarcodesState(),
    ) {

    /**
     * Built on first access, which here happens only when a frame reaches the throttle callback.
     */
    private val barcodeDetector: BarcodeDetector by lazy { FirebaseBarcodeDetector(BARCODE_FRAMES_COUNT) }

    override val screenName: String = "edit_barcodes_scanner"

    /**
     * Frames emitted here are handed on with a 1500 ms interval. A frame the detector cannot
     * format yields null, and nothing is sent.
     */
    val frameThrottle = ThrottleLastDelegate<FrameData>(viewModelScope, FRAME_THROTTLE_INTERVAL) {
        barcodeDetector.format(it)?.let { barCode ->
            sendResult(SCAN_BARCODE_DONE, barCode)
        }
    }

    /**
     * Each branch copies the current state, so the other fields keep their values. Reset clears
     * flash and Pause clears torch.
     */
    fun handleAction(action: ScannerBarcodesAction) = when (action) {
        is ScannerBarcodesAction.Close -> navigateBack()
        is ScannerBarcodesAction.Reset -> updateState(currentState().copy(flash = false))
        is ScannerBarcodesAction.Flash -> updateState(currentState().copy(flash = true))
        is ScannerBarcodesAction.Torch -> updateState(currentState().copy(torch = true))
        is ScannerBarcodesAction.Pause -> updateState(currentState().copy(torch = false))
        is ScannerBarcodesAction.Manual -> frameThrottle.emit(action.value)
    }

    private companion object {
        private const val FRAME_THROTTLE_INTERVAL = 1500L
        private const val BARCODE_FRAMES_COUNT = 1
        private const val SCAN_BARCODE_DONE = "scan_barcode_done"
    }
}
