/*
 * After logging, this coroutine exception handler decides whether to add a no-warehouses snackbar.
 * It checks the list's current mode and whether the in-memory storage holds a selected posting
 * number.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class NoInternetErrorHandler(
    private val tag: String,
    private val viewModel: PostingListViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
        val viewState = viewModel.getViewState<PostingListViewState>()
        val isNoInternetError = viewState.mode == PostingListViewState.Mode.NoInternetError
        val hasStorageAnySelectedItem = viewModel.postingInMemoryStorage.selectedPostingNumber != null
        // Both conditions must hold. If the mode is already NoInternetError, or any posting number
        // is selected, the state is left unchanged and only the log remains.
        if (!isNoInternetError && !hasStorageAnySelectedItem) {
            viewModel.setViewState {
                it.withSnackbar(PostingSideEffectFactory.createNoWarehousesLoadedError())
            }
        }
    }
}
