/*
 * Coroutine exception handler for drop-down attribute work. The failure goes to
 * logAndUnwrapException under the given tag, the returned exception is dropped, and the
 * coroutine's error ends here without changing any screen state.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class DropDownErrorHandler(private val tag: String): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // Не обрабатываем ошибки подгрузки характеристик для drop_down атрибута
        logAndUnwrapException(tag, exception)
    }
}
