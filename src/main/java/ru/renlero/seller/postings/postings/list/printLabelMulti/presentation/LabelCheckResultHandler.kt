/*
 * Acts on the last label status once the status checks end. On COMPLETED it starts the PDF
 * download in an IO coroutine, and on FAILED it sends the user back to the posting list with an
 * error signal. Any other status sets an unknown-error snackbar.
 */
package ru.renlero.seller.postings.postings.list.printLabelMulti.presentation

import app.posting.screen.PostingListScreen
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller.postings.postings.common.presentation.model.LabelStatusVO
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext

class LabelCheckResultHandler(private val viewModel: PrintLabelMultiSelectViewModel) : (LabelStatusVO?) -> Unit {
    override fun invoke(status: LabelStatusVO?) {
        when (status) {
            LabelStatusVO.COMPLETED -> {
                val taskId = viewModel.viewState.taskId
                // The task id comes from the view state, not from the status. If it is null or
                // blank, COMPLETED does nothing.
                if (!taskId.isNullOrBlank()) {
                    viewModel.launchIoCoroutineWithContext(
                        errorHandler = LabelPrintExceptionHandler(
                            viewModel.screenName,
                            viewModel
                        )
                    ) {
                        // Errors thrown while downloading become snackbars through
                        // LabelPrintExceptionHandler.
                        LabelPrintFlow(viewModel, taskId)(this)
                    }
                }
            }

            LabelStatusVO.FAILED -> {
                viewModel.router.showAndSignal(PostingListScreen, "error_message")
            }

            else -> {
                viewModel.viewState = viewModel.viewState.withSnackBar(
                    PostingSideEffectFactory.createUnknownError()
                )
            }
        }
    }
}
