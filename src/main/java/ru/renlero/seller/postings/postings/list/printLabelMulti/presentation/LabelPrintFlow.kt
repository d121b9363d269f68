/*
 * Downloads and saves the PDF for a completed label task. If a URI comes back, it opens the file
 * through the app router and turns the buttons back on; on null it shows an unknown-error
 * snackbar.
 */
package ru.renlero.seller.postings.postings.list.printLabelMulti.presentation

import kotlinx.coroutines.CoroutineScope
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory

class LabelPrintFlow(
    private val viewModel: PrintLabelMultiSelectViewModel,
    private val taskId: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // The fetcher is passed as a function, so the download use case decides when to call it.
        val uri = viewModel.downloadAndSavePdfUseCase.execute(LabelUriFetcher(viewModel, taskId))
        var newState = if (uri != null) {
            viewModel.appRouter.openUri(uri)
            viewModel.viewState.enableButtons()
        } else {
            viewModel.viewState.withSnackBar(PostingSideEffectFactory.createUnknownError())
        }
        viewModel.viewState = newState
    }
}
