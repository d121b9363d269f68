/*
 * Turns coroutine failures into an error snackbar on the screen state. It is installed as a
 * context element under the CoroutineExceptionHandler key. It logs and unwraps the exception with
 * the given source, then picks a network or a generic snackbar depending on the unwrapped type.
 */
package ru.renlero.seller.returns.detail.dalreMex.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.returns.common.domain.ReturnSideEffectFactory
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class DalreMexErrorHandler(
    private val source: String,
    private val viewModel: DalreMexViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val throwable = logAndUnwrapException(source, exception)
        val isNetworkError = throwable is NetworkException
        val currentState = viewModel.getViewState<DalreMexState>()
        val snackBar = if (isNetworkError) {
            ReturnSideEffectFactory.createNetWorkError()
        } else {
            ReturnSideEffectFactory.createError()
        }
        val newState = currentState.copy(snackBar = snackBar)
        // Setting the snackbar and clearing loading in one write means a failure during
        // confirmButtonClick does not leave the spinner showing.
        viewModel.setViewState(newState.copy(isLoading = false))
    }
}
