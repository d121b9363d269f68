/*
 * Coroutine exception handler for work triggered by text input. It logs the failure through
 * logAndUnwrapException with the given tag, ignores the unwrapped result, and does not report the
 * error on screen.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class InputTextErrorHandler(private val tag: String): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Не обрабатываем ошибки подгрузки характеристик для введенного текста
        logAndUnwrapException(tag, exception)
    }
}
