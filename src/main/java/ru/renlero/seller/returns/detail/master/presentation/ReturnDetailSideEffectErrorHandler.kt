/*
 * Reports a failed side-effect coroutine without changing the screen mode. It logs and unwraps the
 * exception and clears the customer phone button's loading flag. It then shows a network or
 * general error snack bar built by ReturnSideEffectFactory.
 */
package ru.renlero.seller.returns.detail.master.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.returns.common.domain.ReturnSideEffectFactory
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class ReturnDetailSideEffectErrorHandler(
    private val tag: String,
    private val viewModel: ReturnDetailViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val throwable = logAndUnwrapException(tag, exception)
        // The snack bar state below is built by reading viewState again after this call, not from
        // a copy held here.
        viewModel.setViewState(viewModel.viewState.withRefreshing(false))
        val sideEffect = when (throwable) {
            is NetworkException -> viewModel.viewState.withSnackBar(ReturnSideEffectFactory.createNetWorkError())
            else -> viewModel.viewState.withSnackBar(ReturnSideEffectFactory.createError())
        }
        viewModel.setViewState(sideEffect)
    }
}
