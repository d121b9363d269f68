/*
 * A coroutine exception handler that passes each exception it receives, with its tag, to
 * logAndUnwrapException.
 */
package ru.renlero.seller.postings.postings.list.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/**
 * It uses the CoroutineExceptionHandler key, so when contexts are combined only the handler added
 * last stays.
 */
class CoroutineFailureLogger(
    private val tag: String
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
    }
}
