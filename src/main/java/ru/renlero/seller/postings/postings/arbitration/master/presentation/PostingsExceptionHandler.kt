/*
 * Reports a failed postings request on the arbitration screen. It logs the exception with the
 * request id, shows a connection-error snackbar when the unwrapped exception is a NetworkException
 * and an unknown-error one otherwise, and clears the fullscreen loader in the same state update.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class PostingsExceptionHandler(
        private val requestId: String,
        private val viewModel: ArbitrationViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val isNetworkError = logAndUnwrapException(requestId, exception) is NetworkException
        // Both branches end in withFullscreenLoading(false), so the loader is cleared whatever the
        // error type.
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
