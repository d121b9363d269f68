/*
 * Holds what the scanner screen shows. The defaults are no barcode, no camera permission, no retry
 * and a hidden popup, and the view model starts from them.
 */
package ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation

import ru.renlero.seller.postings.postings.mandatoryMarkScanner.data.ScannerPopupType

data class ScannerDatamatrixViewState(
    val barcode: String? = null,
    val cameraPermission: Boolean = false,
    val isRetryScanningActive: Boolean = false,
    val popupType: ScannerPopupType = ScannerPopupType.HIDDEN,
    val productTitle: String? = null,
    val toggleFlashLight: Boolean = false
)
