/*
 * Turns an uncaught coroutine failure into the archive server error message: the exception goes
 * through logAndUnwrapException, then the view model's current state gets
 * R.string.product_archive_server_error through addSideEffect and is passed through
 * resetExceptLoading before being set. The state is read when the failure happens, so changes made
 * after launch are kept.
 */
package ru.renlero.seller.products.detail.productDetail.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class ArchiveErrorHandler(private val tag: String,
                                   private val viewModel: ProductDetailViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
        viewModel.setViewState(
            viewModel.currentState
                .addSideEffect(R.string.product_archive_server_error)
                .resetExceptLoading()
        )
    }
}
