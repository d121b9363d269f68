/*
 * Coroutine exception handler that logs an uncaught exception under the given tag through
 * logAndUnwrapException. It then sets isFullScreenError on the view model's state holder, leaving
 * the rest of the state as it was.
 */
package ru.renlero.seller.products.editCreate.create.presentation

import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Registered under CoroutineExceptionHandler.Key, so it can be added to a coroutine context as its
 * handler.
 */
class ViewModelExceptionHandler(
    private val tag: String,
    private val viewModel: EditCreateProductViewModel,
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        logAndUnwrapException(tag, exception)
        viewModel.viewStateHolder.viewState = viewModel.viewStateHolder.viewState.copy(isFullScreenError = true)
    }
}
