/*
 * Coroutine exception handler for switch toggles. A failure is logged under the given tag through
 * logAndUnwrapException, the unwrapped exception is dropped, and no screen state or user message
 * is produced.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class SwitchErrorHandler(private val tag: String): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Не обрабатываем ошибки подгрузки характеристик для переключателя
        logAndUnwrapException(tag, exception)
    }
}
