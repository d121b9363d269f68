/*
 * Same handler as the plain error one, except that it passes isSaveData = true. Besides posting
 * the internet or update error, it inverts the form's money flag in the current view state.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class NetworkErrorHandler(
    val tag: String,
    val viewModel: RequisitesFourthStepViewModel
) :
    CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val logged = logAndUnwrapException(tag, exception)
        // Example: a flag that is true before the failure becomes false after it.
        viewModel.setViewState(
            viewModel.viewState.withSubmitResult(
                isNetworkError = logged is NetworkException,
                isSaveData = true
            )
        )
    }
}
