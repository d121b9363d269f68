/*
 * Uploads the picked URI under the file's id and media type, then switches that file to CONTENT
 * mode. The state is left unchanged if the upload throws.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation

import android.net.Uri
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.FileModeVO
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.FileVO

suspend fun ArbitrationViewModel.handleUri(file: FileVO, uri: Uri) {
	uploadFileUseCase.execute(file.id, file.mediaType, uri)
	setViewState(
		currentState.withFileMode(
			id = file.id,
			mode = FileModeVO.CONTENT
		)
	)
}
