/*
 * Turns an uncaught coroutine failure into a quiet recovery. After logAndUnwrapException runs, the
 * current state is copied with both loading flags cleared, and no side effect is added.
 */
package ru.renlero.seller.products.detail.productDetail.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class ResetStateErrorHandler(private val tag: String,
                                      private val viewModel: ProductDetailViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The returned value is ignored, so every kind of exception leads to the same state.
        logAndUnwrapException(tag, exception)
        val currentState = viewModel.currentState
        // Clears both loading flags. Every other field, including any popup, is kept.
        viewModel.setViewState(
            currentState.copy(
                isLoading = false,
                isRefreshing = false,
            )
        )
    }
}
