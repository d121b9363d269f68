/*
 * Turns a failed posting action into a snackbar on the list state. It logs the exception, reads
 * the current state once, picks a side effect by the type of the returned exception, and stores
 * the state with that snackbar.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import servererrors.mapServerErrorMessage
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class PostingListViewModelErrorHandler(
    private val tag: String,
    private val viewModel: PostingListViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val exceptionUnwrapped = logAndUnwrapException(tag, exception)
        // The state is read before the effect is built, and the snackbar is added to that
        // snapshot.
        val previousState = viewModel.getViewState<PostingListViewState>()
        // A ServerException.Message puts the mapped server message into the assembly error. A
        // NetworkException gets the connection error. Anything else, for example an
        // IllegalStateException, gets the assembly error with null text.
        val sideEffect = when (exceptionUnwrapped) {
            is ServerException.Message -> PostingSideEffectFactory.createAssemblyPostingError(mapServerErrorMessage(exceptionUnwrapped))
            is NetworkException -> PostingSideEffectFactory.createConnectionError()
            else -> PostingSideEffectFactory.createAssemblyPostingError(null)
        }
        viewModel.setViewState(previousState.withSnackbar(sideEffect))
    }
}
