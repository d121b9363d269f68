/*
 * Turns an uncaught coroutine failure into a limit error popup on the product detail state. The
 * exception goes through logAndUnwrapException, and the returned value decides which popup is
 * shown: a NetworkException gives InternetLimitErrorPopup, and anything else gives
 * LimitErrorPopup.
 */
package ru.renlero.seller.products.detail.productDetail.presentation

import androidx.compose.runtime.mutableStateListOf
import app.productdetail.model.ProductDetailPopup
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class NetworkErrorHandler(private val tag: String,
                                   private val viewModel: ProductDetailViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val unwrapped = logAndUnwrapException(tag, exception)
        val currentState = viewModel.currentState
        // The check uses the value returned by logAndUnwrapException, not the raw exception that
        // was passed in.
        val isNetworkException = unwrapped is NetworkException
        // isLoading is cleared in both branches. isRefreshing is left unchanged.
        viewModel.setViewState(
            if (isNetworkException){
                // Both branches build a new list instead of adding to the old one, so any side
                // effect already in the state is dropped and exactly one popup remains.
                currentState.copy(
                    sideEffects = mutableStateListOf(
                        ProductDetailPopup.InternetLimitErrorPopup()
                    )
                )
            } else {
                currentState.copy(
                    sideEffects = mutableStateListOf(
                        ProductDetailPopup.LimitErrorPopup()
                    )
                )
            }.copy(isLoading = false)
        )
    }
}
