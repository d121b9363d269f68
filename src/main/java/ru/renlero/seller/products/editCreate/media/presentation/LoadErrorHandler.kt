/*
 * Coroutine exception handler that logs the failure under the given tag and sets the model to
 * withModeA for a NetworkException or to withModeB for any other error.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class LoadErrorHandler(
    private val tag: String,
    private val model: MediaViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The unwrapped error, not the raw exception, decides which mode is used.
        val error = logAndUnwrapException(tag, exception)

        model.setViewState(
            if (error is NetworkException) {
                model.viewState.withModeA()
            } else {
                model.viewState.withModeB()
            },
        )
    }
}
