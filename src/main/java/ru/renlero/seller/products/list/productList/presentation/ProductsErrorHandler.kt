/*
 * A coroutine exception handler that logs the throwable under its tag and then calls
 * onAttributesLoaded() on the view model's productStorage for any exception. It sets no error
 * state or popup.
 */
package ru.renlero.seller.products.list.productList.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ProductsErrorHandler(
    private val tag: String,
    private val viewModel: ProductsViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
        viewModel.productStorage.onAttributesLoaded()
    }
}
