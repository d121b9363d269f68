/*
 * Downloads the label PDF for a posting and opens it through the app router, or shows an
 * unknown-error snackbar when no URI comes back.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import kotlinx.coroutines.CoroutineScope
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory

class LabelPrintCoroutine(
    private val viewModel: PostingListViewModel,
    private val postingNumber: String
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val uri = viewModel.downloadAndSavePdfUseCase.execute(LabelPrintUriLoader(viewModel, postingNumber))
        viewModel.setViewState(
            if (uri != null) {
                viewModel.appRouter.openUri(uri)
                viewModel.getViewState().reset()
            } else {
                // A null URI keeps the current state and only adds the snackbar.
                viewModel.currentState().withSnackbar(PostingSideEffectFactory.createUnknownError())
            }
        )
    }
}
