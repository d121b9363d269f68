/*
 * Holds a filled sample of the scanner view state, with every flag set, a barcode, a long title
 * and the error snackbar, unlike the empty starting state the view model uses.
 */
package ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation

import ru.renlero.seller.postings.postings.mandatoryMarkScanner.data.ScannerPopupType

object ScannerDatamatrixDefaults {

    val defaultState = ScannerDatamatrixViewState(
        barcode = "Какой-то код",
        cameraPermission = true,
        isRetryScanningActive = true,
        popupType = ScannerPopupType.SNACKBAR_ERROR,
        productTitle = "Самое лучшее имя продукта на свете, нет, лучше просто не придумать, а в жизни все наладится и...!",
        toggleFlashLight = true
    )

}
