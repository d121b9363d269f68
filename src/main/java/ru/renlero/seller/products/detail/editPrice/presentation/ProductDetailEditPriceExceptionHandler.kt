/*
 * Coroutine exception handler for the price-editing view model: an uncaught exception in a
 * coroutine that carries it is passed with the tag to logAndUnwrapException, then the view model's
 * clearErrors is called.
 */
package ru.renlero.seller.products.detail.editPrice.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class ProductDetailEditPriceExceptionHandler(private val tag: String, private val viewModel: ProductDetailEditPriceViewModel): AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
        viewModel.clearErrors()
    }
}
