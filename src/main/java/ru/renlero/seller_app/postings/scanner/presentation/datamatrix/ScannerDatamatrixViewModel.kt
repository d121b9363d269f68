/*
 * Reads DataMatrix marks from camera frames and updates the open mark sheet. Each
 * CameraFrameReceived action goes to cameraFrameThrottle, whose block detects the barcode, strips
 * the crypto tail and checks the length. It then either stores the mark and navigates back, or
 * shows an error snackbar and pauses scanning. hidePopupDebounce and the HidePopup action share
 * the isPaused flag that gates detection. Other actions only update loading, popup, flash or
 * product-title state in the shared ScannerDatamatrixState.
 */
package ru.renlero.seller_app.postings.scanner.presentation.datamatrix

import androidx.lifecycle.viewModelScope
import camera.CameraFrame
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ml.vision.common.FirebaseVisionImage
import com.google.firebase.ml.vision.common.FirebaseVisionImageMetadata
import mandatorymark.CutCryptotailUseCase
import mandatorymark.IsMandatoryMarkCorrectUseCase
import mandatorymark.PrepareSavedScrollPositionUseCase
import ru.renlero.seller_app.common.util.DebounceDelegate
import ru.renlero.seller_app.common.util.ThrottleLastDelegate
import ru.renlero.seller_app.common.util.debounceDelegate
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.postings.scanner.domain.datamatrix.DetectDatamatrixOnFrameUseCase
import ru.renlero.seller_app.postings.scanner.domain.datamatrix.SetMarkCodeFromScannerUseCase
import ru.renlero.seller_app.postings.scanner.domain.datamatrix.SetProductTitleForScannerUseCase
import ru.renlero.seller_app.reviews.presentation.model.ReviewPopupType

class ScannerDatamatrixViewModel(
    detectDatamatrixOnFrameUseCase: DetectDatamatrixOnFrameUseCase,
    setProductTitleForScannerUseCase: SetProductTitleForScannerUseCase,
    setMarkCodeFromScannerUseCase: SetMarkCodeFromScannerUseCase,
    cutCryptotailUseCase: CutCryptotailUseCase,
    isMandatoryMarkCorrectUseCase: IsMandatoryMarkCorrectUseCase,
    prepareSavedScrollPositionUseCase: PrepareSavedScrollPositionUseCase
) : FlowViewModel<ScannerDatamatrixState, ScannerDatamatrixAction>(ScannerDatamatrixState()) {

    val detectUseCase: DetectDatamatrixOnFrameUseCase = detectDatamatrixOnFrameUseCase

    val setProductTitleUseCase: SetProductTitleForScannerUseCase = setProductTitleForScannerUseCase

    val setMarkCodeUseCase: SetMarkCodeFromScannerUseCase = setMarkCodeFromScannerUseCase

    val cutCryptotailUseCase: CutCryptotailUseCase = cutCryptotailUseCase

    val isMandatoryMarkCorrectUseCase: IsMandatoryMarkCorrectUseCase = isMandatoryMarkCorrectUseCase

    val prepareSavedScrollPositionUseCase: PrepareSavedScrollPositionUseCase = prepareSavedScrollPositionUseCase

    val analyticsName: String = "scanner_datamatrix"

    /**
     * Frame block run through a throttle delegate with a 1500 ms window, so a CameraFrameReceived
     * action does not decode directly.
     */
    val cameraFrameThrottle: ThrottleLastDelegate<CameraFrame> = ThrottleLastDelegate(viewModelScope, 1500L) { frame ->
        // Maps the device rotation in degrees to the detector's rotation index
        val rotation = when (frame.rotation) {
            // Only exact multiples of 90 map. For example, 90 gives index 1, while 45 falls to
            // null and throws.
            0 -> 0
            90 -> 1
            180 -> 2
            270 -> 3
            else -> null
        } ?: throw IllegalStateException("Device's rotationInDegrees is " + frame.rotation + ", but must be multiple of 90")
        // The frame bytes are read as NV21 at the frame's own width and height.
        val metadata = FirebaseVisionImageMetadata.Builder()
            .setWidth(frame.size.width)
            .setHeight(frame.size.height)
            .setRotation(rotation)
            .setFormat(FirebaseVisionImageMetadata.IMAGE_FORMAT_NV21)
            .build()
        val image = FirebaseVisionImage.fromByteArray(frame.image, metadata)
        // Blocks until the detector's task completes. If no barcode is found, code is null and the
        // frame is dropped.
        val barcodes = Tasks.await(detectUseCase.detector.detectInImage(image))
        val code = barcodes?.firstOrNull()?.rawValue
        // After a rejected code isPaused stays true and frames are ignored until the popup is
        // hidden.
        if (code != null && !currentState().isPaused) {
            var mark = code
            // Drops the crypto tail: keeps the first non-blank part between group separators
            if (mark.contains('\u001d', ignoreCase = true)) {
                mark = mark.split('\u001d').firstOrNull { it.isNotBlank() } ?: mark
            }
            val length = mark.length
            val state = currentState()
            // Accepted lengths are 24 to 44 inclusive. A 31-character mark passes, while a
            // 45-character one goes to the error branch.
            if (24 <= length && length < 45) {
                setState(state.copy(markCode = mark))
                // Reads the mark back from state after setState, so the sheet gets the value
                // actually stored.
                val updatedMarkCode = currentState().markCode
                val openMarkHolder = setMarkCodeUseCase.openMarkHolder
                val productTitleId = openMarkHolder.productTitleId
                val requestId = openMarkHolder.requestId
                // The sheet is rewritten only when both ids are known. If openedSheet is null, the
                // result stored is null.
                if (productTitleId != null && requestId != null && updatedMarkCode != null) {
                    setMarkCodeUseCase.openMarkHolder.openedSheet =
                        openMarkHolder.openedSheet?.withMarkCode(requestId, productTitleId, updatedMarkCode)
                }
                // Same exit sequence as SubmitMark: save the scroll position, send both events,
                // then navigate back.
                prepareSavedScrollPositionUseCase.execute()
                sendEvent("back_to_mandatory_mark_input")
                sendEvent("scanner_datamatrix_code")
                navigateBack()
            } else {
                // Pausing here stops later frames from producing more snackbars while this one is
                // shown.
                setState(state.copy(popupType = ReviewPopupType.SNACKBAR_ERROR, isPaused = true))
                // After 3000 ms the snackbar is hidden and isPaused is cleared, so scanning
                // resumes.
                hidePopupDebounce.submit {
                    setState(currentState().copy(popupType = ReviewPopupType.HIDDEN, isPaused = false))
                }
            }
        }
    }

    /**
     * Each submit restarts the 3000 ms delay, so only the last scheduled hide runs.
     */
    val hidePopupDebounce: DebounceDelegate<() -> Unit> = debounceDelegate(viewModelScope, 3000L)

    /**
     * The first four branches return early; the rest form an else-if chain, so each action
     * triggers exactly one state change or call.
     */
    override fun handleAction(action: ScannerDatamatrixAction) {
        val popupType = ReviewPopupType.HIDDEN
        if (action is ScannerDatamatrixAction.ShowLoading) {
            // Showing the loader also hides any popup.
            setState(currentState().copy(isLoading = true, popupType = popupType))
            return
        }
        if (action is ScannerDatamatrixAction.ShowSnackbarWithButton) {
            setState(currentState().copy(isLoading = false, popupType = ReviewPopupType.SNACKBAR_WITH_BUTTON))
            return
        }
        // Looks up the title of the sheet item whose requestId matches the holder's. With no
        // sheet, no requestId or no match, productTitle becomes null, clearing any earlier title.
        if (action is ScannerDatamatrixAction.ProductTitleLoaded) {
            val openMarkHolder = setProductTitleUseCase.openMarkHolder
            val openedSheet = openMarkHolder.openedSheet
            var productTitle: String? = null
            if (openedSheet != null) {
                val requestId = openMarkHolder.requestId
                if (requestId != null) {
                    productTitle = openedSheet.items.firstOrNull { it.requestId == requestId }?.title
                }
            }
            setState(currentState().copy(productTitle = productTitle))
            return
        }
        if (action is ScannerDatamatrixAction.SubmitMark) {
            prepareSavedScrollPositionUseCase.execute()
            sendEvent("back_to_mandatory_mark_input")
            sendEvent("scanner_datamatrix_code")
            navigateBack()
            return
        }
        if (action is ScannerDatamatrixAction.CameraFrameReceived) {
            // Detection runs later inside the throttle block, not on this call.
            cameraFrameThrottle.submit(action.frame)
        } else if (action is ScannerDatamatrixAction.ToggleFlag) {
            val state = currentState()
            // Flips isFlashOn, so two ToggleFlag actions restore the original value.
            setState(state.copy(isFlashOn = !state.isFlashOn))
        } else if (action is ScannerDatamatrixAction.HidePopup) {
            // This action also resumes scanning after a rejected code.
            setState(currentState().copy(popupType = popupType, isPaused = false))
        }
    }

    /**
     * Returns the fixed analytics name "scanner_datamatrix".
     */
    override fun getScreenName(): String {
        return analyticsName
    }
}
