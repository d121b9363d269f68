/*
 * Immutable snapshot of the scanner screen, replaced through copy on each view model update.
 */
package ru.renlero.seller.postings.scanner.master.presentation

import posting.PostingStatus
import app.core.time.UiText

data class ScannerState(
	val isFlashToggled: Boolean = false,
	val mode: ScannerStateMode = ScannerStateMode.Loading,
	val status: PostingStatus? = null,
	val message: UiText? = null
)
