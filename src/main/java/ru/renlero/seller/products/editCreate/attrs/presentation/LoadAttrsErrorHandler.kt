/*
 * Coroutine exception handler for attribute loading that only logs through logAndUnwrapException.
 * Unlike AttrsViewModelErrorHandler, it sets no error screenState, so the load status is left as
 * it was.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class LoadAttrsErrorHandler(private val tag: String) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
    }
}
