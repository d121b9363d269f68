/*
 * Handles a failure in a coroutine that works on one arbitration file. After logging it, the
 * handler marks that file, found by file.id, as FileModeVO.ERROR and recomputes the button through
 * updateButtonEnabled, without a snackbar.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.FileModeVO
import ru.renlero.seller.postings.postings.arbitration.master.presentation.model.FileVO
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class FileExceptionHandler(
        private val requestId: String,
        private val viewModel: ArbitrationViewModel,
        private val file: FileVO
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The returned exception is ignored, so every failure here ends in the same file error
        // mode.
        logAndUnwrapException(requestId, exception)
        viewModel.setViewState(
                viewModel.currentState.withFileMode(file.id, FileModeVO.ERROR).updateButtonEnabled()
        )
    }
}
