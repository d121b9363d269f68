/*
 * Turns an uncaught coroutine failure into a RestoreErrorPopup. After logAndUnwrapException runs,
 * the current state's side effects are replaced by that single popup, and the result is passed
 * through resetExceptLoading before it is set on the view model.
 */
package ru.renlero.seller.products.detail.productDetail.presentation

import androidx.compose.runtime.mutableStateListOf
import app.productdetail.model.ProductDetailPopup
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class PriceErrorHandler(private val tag: String,
                        private val viewModel: ProductDetailViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
        // Earlier side effects are discarded because a new list holding only this popup is built.
        // ArchiveErrorHandler instead calls addSideEffect on the existing state.
        viewModel.setViewState(
            viewModel.currentState
                .copy(
                    sideEffects = mutableStateListOf(
                        ProductDetailPopup.RestoreErrorPopup()
                    )
                )
                .resetExceptLoading()
        )
    }
}
