/*
 * Lists the inputs the datamatrix scanner view model handles: camera frames carrying a
 * ZoomStateHolder, plus button events for back, close, popup dismissal, product title and
 * flashlight.
 */
package ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation

import camera.ZoomStateHolder

sealed class ScannerDatamatrixAction {
    data class OnCameraFrame(val frame: ZoomStateHolder) : ScannerDatamatrixAction()
    object BackAction : ScannerDatamatrixAction()
    object DismissPopupAction : ScannerDatamatrixAction()
    object CloseAction : ScannerDatamatrixAction()
    object UseProductTitleAction : ScannerDatamatrixAction()
    object ToggleFlashLightAction : ScannerDatamatrixAction()
}
