/*
 * Acts as a coroutine context element keyed as CoroutineExceptionHandler, so an uncaught exception
 * in a coroutine using it goes to logAndUnwrapException together with the tag.
 */
package ru.renlero.seller_app.chats.presentation.dialogs

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class CoroutineErrorHandler(private val tag: String) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
    }
}
