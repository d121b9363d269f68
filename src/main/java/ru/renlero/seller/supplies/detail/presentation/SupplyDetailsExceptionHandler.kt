/*
 * Turns an uncaught coroutine failure into an error state on SupplyDetailsViewModel. The exception
 * is first logged and unwrapped. The unwrapped result, not the raw throwable, is then checked: a
 * NetworkException selects ErrorNetwork, and anything else selects ErrorUnknown.
 */
package ru.renlero.seller.supplies.detail.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.supplies.detail.presentation.model.SupplyDetailsMode
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/**
 * Extends AbstractCoroutineContextElement with the CoroutineExceptionHandler key, so adding an
 * instance to a coroutine context installs it as that context's handler.
 */
class SupplyDetailsExceptionHandler(
    private val tag: String,
    private val viewModel: SupplyDetailsViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    // Switches the screen into the error mode that matches the failure
    override fun handleException(context: CoroutineContext, exception: Throwable) =
        with(logAndUnwrapException(tag, exception)) {
            // Both branches copy the current state and clear isRefreshing, so a refresh that fails
            // stops its indicator while every other field is kept.
            viewModel.setViewState(
                if (this is NetworkException) {
                    viewModel.currentState().copy(
                        mode = SupplyDetailsMode.ErrorNetwork,
                        isRefreshing = false
                    )
                } else {
                    viewModel.currentState().copy(
                        mode = SupplyDetailsMode.ErrorUnknown,
                        isRefreshing = false
                    )
                }
            )
        }
}
