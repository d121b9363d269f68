/*
 * Events the scanner screen sends to its view model; each camera frame arrives wrapped in a
 * ZoomStateHolder.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.scanner

import camera.ZoomStateHolder

sealed class ScannerAction {
    object NavigateBackAction : ScannerAction()
    object PermissionRevokedAction : ScannerAction()
    object FlashlightOnAction : ScannerAction()
    data class OnCameraFrame(val frame: ZoomStateHolder) : ScannerAction()
}
