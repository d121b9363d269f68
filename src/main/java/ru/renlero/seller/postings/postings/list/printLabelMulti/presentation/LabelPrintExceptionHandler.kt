/*
 * Handles coroutine errors for the label PDF step. It logs with the screen name and unwraps the
 * exception, then sets a connection-error snackbar for a NetworkException and an unknown-error
 * snackbar otherwise.
 */
package ru.renlero.seller.postings.postings.list.printLabelMulti.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/**
 * Registered under the CoroutineExceptionHandler key, so the launch helper can install it in the
 * coroutine context.
 */
class LabelPrintExceptionHandler(
    private val screenName: String,
    private val viewModel: PrintLabelMultiSelectViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val isNetworkError = logAndUnwrapException(screenName, exception) is NetworkException
        val newState = if (isNetworkError) {
            viewModel.viewState.withSnackBar(PostingSideEffectFactory.createConnectionError())
        } else {
            viewModel.viewState.withSnackBar(PostingSideEffectFactory.createUnknownError())
        }
        viewModel.viewState = newState
    }
}
