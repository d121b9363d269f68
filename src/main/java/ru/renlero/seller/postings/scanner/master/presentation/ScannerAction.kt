/*
 * Sealed set of user and camera events that ScannerViewModel handles in one when block.
 */
package ru.renlero.seller.postings.scanner.master.presentation

import camera.ZoomStateHolder
import posting.PostingStatus

sealed class ScannerAction {

	object OnFlashToggled : ScannerAction()

	object OnBackClicked : ScannerAction()

	data class OnCameraFrame(val frame: ZoomStateHolder) : ScannerAction()

	data class OnDetailClicked(val status: PostingStatus) : ScannerAction()
}
