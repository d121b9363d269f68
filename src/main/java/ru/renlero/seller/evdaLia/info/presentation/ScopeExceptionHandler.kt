/*
 * A coroutine exception handler that logs an uncaught exception under its tag. It then passes the
 * unwrapped throwable to the view model's onLoadError, so failures in coroutines that use it reach
 * the load-error path.
 */
package ru.renlero.seller.evdaLia.info.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ScopeExceptionHandler(
    private val tag: String,
    private val viewModel: AlnoNorInfoViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.onLoadError(logAndUnwrapException(tag, exception))
    }
}
