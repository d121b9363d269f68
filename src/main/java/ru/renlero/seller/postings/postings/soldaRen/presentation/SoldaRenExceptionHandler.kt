/*
 * Logs an uncaught coroutine failure, then puts an error snackbar into the view model's state.
 * Because it is keyed by CoroutineExceptionHandler, it takes effect once added to a coroutine
 * context.
 */
package ru.renlero.seller.postings.postings.soldaRen.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.postings.postings.common.domain.PostingSideEffectFactory
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class SoldaRenExceptionHandler(
    private val logTag: String,
    private val viewModel: SoldaRenViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(
        context: CoroutineContext,
        exception: Throwable
    ) {
        logAndUnwrapException(logTag, exception)
        // Builds on the state current when the failure arrives, not on a state captured earlier.
        viewModel.setViewState(
            viewModel.currentState.withSnackbar(PostingSideEffectFactory.createSetSoldaRenError())
        )
    }
}
