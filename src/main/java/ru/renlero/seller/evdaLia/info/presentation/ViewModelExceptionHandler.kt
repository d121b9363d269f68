/*
 * Logs an uncaught coroutine exception under its tag and hands the unwrapped throwable to the view
 * model's onLoadError. Its body matches ScopeExceptionHandler, so both route failures into the
 * same load-error handling.
 */
package ru.renlero.seller.evdaLia.info.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ViewModelExceptionHandler(
    private val tag: String,
    private val viewModel: AlnoNorInfoViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.onLoadError(logAndUnwrapException(tag, exception))
    }
}
