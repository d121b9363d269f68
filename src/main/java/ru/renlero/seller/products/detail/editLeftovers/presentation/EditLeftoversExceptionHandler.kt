/*
 * Handles failures in the edit-leftovers view model's coroutines. When a coroutine launched with
 * this handler fails, it logs the exception under the given tag and switches the view model's
 * state to the error screen.
 */
package ru.renlero.seller.products.detail.editLeftovers.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class EditLeftoversExceptionHandler(
    private val tag: String,
    private val viewModel: EditLeftoversViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
        // withError also clears isLoading, so the screen shows the retry message instead of the
        // progress indicator.
        viewModel.viewState = viewModel.viewState.withError()
    }
}
