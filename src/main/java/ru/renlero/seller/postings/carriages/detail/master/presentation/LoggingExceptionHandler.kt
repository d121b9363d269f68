/*
 * Handles uncaught coroutine failures by logging only: each one goes to logAndUnwrapException with
 * the tag. Unlike CarriageDetailExceptionHandler, nothing is sent to the UI.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/**
 * Хендлер ошибок для вывода ошибок в логи
 */
class LoggingExceptionHandler(
    private val tag: String
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    /**
     * The value returned by logAndUnwrapException is not used.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
    }
}
