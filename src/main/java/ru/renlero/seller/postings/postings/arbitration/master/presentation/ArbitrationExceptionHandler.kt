/*
 * Turns an uncaught coroutine failure on the arbitration screen into a snackbar. It logs the
 * failure under the request id and reports the result through the view model's setViewState.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ArbitrationExceptionHandler(
        private val requestId: String,
        private val viewModel: ArbitrationViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The value returned by logAndUnwrapException, not the raw exception, decides between the
        // connection-error and the unknown-error side effect.
        val isNetworkError = logAndUnwrapException(requestId, exception) is NetworkException
        // Loading is switched off in the same state update, so the fullscreen loader does not stay
        // on after the request fails.
        viewModel.setViewState(
                viewModel.currentState.withSnackbar(
                        if (isNetworkError)
                            PostingSideEffectFactory.createConnectionError()
                        else
                            PostingSideEffectFactory.createUnknownError()
                ).withFullscreenLoading(false)
        )
    }
}
