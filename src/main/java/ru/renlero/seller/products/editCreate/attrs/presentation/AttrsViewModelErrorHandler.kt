/*
 * Turns an uncaught coroutine failure into an error state on the given AttrsViewModel. The
 * exception is logged and unwrapped, then classified, and the view model's current state is copied
 * with only screenState replaced.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class AttrsViewModelErrorHandler(private val tag: String, private val viewModel: AttrsViewModel) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val unwrappedException = logAndUnwrapException(tag, exception)
        // If the unwrapped exception is a NetworkException, it maps to NetworkErrorStatus; any
        // other type maps to UnknownErrorStatus.
        val attrsLoadStatus = if (unwrappedException is NetworkException) AttrsLoadStatus.ErrorStatus.NetworkErrorStatus
        else AttrsLoadStatus.ErrorStatus.UnknownErrorStatus
        viewModel.setViewState(viewModel.viewState.copy(screenState = attrsLoadStatus))
    }
}
