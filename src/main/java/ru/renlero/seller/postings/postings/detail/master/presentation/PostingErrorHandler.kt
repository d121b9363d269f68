/*
 * Handles failed posting actions as a coroutine exception handler. The error is logged and
 * unwrapped, turned into a side effect by PostingSideEffectFactory, and added to the view model's
 * current state. The mode stays as it is, so the screen is not switched to an error view.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import servererrors.mapServerErrorMessage

/** Turns a failed posting action into an error side effect on the current state. */
class PostingErrorHandler(
    private val tag: String,
    private val viewModel: PostingDetailViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val error = logAndUnwrapException(tag, exception)
        // A server message becomes an assembly error carrying the mapped message, and a network
        // failure becomes a connection error.
        val sideEffect = when (error) {
            is ServerException.Message -> {
                PostingSideEffectFactory.createAssemblyPostingError(mapServerErrorMessage(error))
            }
            is NetworkException -> {
                PostingSideEffectFactory.createConnectionError()
            }
            else -> {
                // Any other failure still produces an assembly error, with null in place of a
                // message.
                PostingSideEffectFactory.createAssemblyPostingError(null)
            }
        }

        // The side effect is applied to the state read here, and the result is assigned back to
        // the view model.
        viewModel.viewState.withSideEffect(sideEffect)
            .also { viewModel.viewState = it }
    }
}
