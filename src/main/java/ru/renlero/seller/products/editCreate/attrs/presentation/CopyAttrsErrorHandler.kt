/*
 * Coroutine exception handler for loading the attributes to copy. A failure is passed to
 * logAndUnwrapException with the given tag, the unwrapped result is discarded, and no screen state
 * changes.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class CopyAttrsErrorHandler(private val tag: String): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // В случае ошибки подгрузки атрибутов для копирования оставляем поля пустыми
        logAndUnwrapException(tag, exception)
    }
}
