/*
 * Coroutine exception handler that turns an uncaught failure into a submit-error view state. The
 * unwrapped exception picks an internet error or an update error, and the form content is left
 * unchanged.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ErrorHandler(
    val tag: String,
    val viewModel: RequisitesFourthStepViewModel
) :
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val logged = logAndUnwrapException(tag, exception)
        // Reads the current state and writes back a modified copy, so it replaces whatever state
        // was set just before.
        viewModel.setViewState(
            viewModel.viewState.withSubmitResult(
                isNetworkError = logged is NetworkException,
                isSaveData = false
            )
        )
    }
}
