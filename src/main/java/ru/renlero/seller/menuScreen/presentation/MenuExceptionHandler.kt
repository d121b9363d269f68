/*
 * Coroutine exception handler that hands every uncaught exception to logAndUnwrapException with
 * its tag.
 */
package ru.renlero.seller.menuScreen.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/**
 * Using CoroutineExceptionHandler as the key lets coroutines find this element in their context.
 */
internal class MenuExceptionHandler(private val tag: String) : AbstractCoroutineContextElement(
    CoroutineExceptionHandler
), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
    }
}
