/*
 * A coroutine context element registered under the CoroutineExceptionHandler key. Coroutines
 * launched with it pass uncaught exceptions to logAndUnwrapException under the given tag.
 */
package ru.renlero.seller_app.chats.presentation.chat

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ChatCoroutineExceptionHandler(val tag: String) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
    }
}
