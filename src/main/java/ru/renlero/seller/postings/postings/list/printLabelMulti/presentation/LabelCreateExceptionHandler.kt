/*
 * Handles coroutine errors for label work tied to one task id. It logs and unwraps the exception,
 * then sets a connection-error snackbar for a NetworkException and an unknown-error snackbar for
 * anything else.
 */
package ru.renlero.seller.postings.postings.list.printLabelMulti.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/**
 * Registered under the CoroutineExceptionHandler key, so it takes effect when placed in a
 * coroutine's context.
 */
class LabelCreateExceptionHandler(
    private val taskId: String,
    private val viewModel: PrintLabelMultiSelectViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Only the unwrapped exception's type decides the message, and taskId goes to the logging
        // call.
        val isNetworkError = logAndUnwrapException(taskId, exception) is NetworkException
        val newState = if (isNetworkError) {
            viewModel.viewState.withSnackBar(PostingSideEffectFactory.createConnectionError())
        } else {
            viewModel.viewState.withSnackBar(PostingSideEffectFactory.createUnknownError())
        }
        viewModel.viewState = newState
    }
}
