/*
 * Turns a coroutine failure into a screen status. The exception is logged and unwrapped, its
 * unwrapped type picks the next view state, and that state is written back through setViewState.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.launchIoCoroutineWithContext
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class CreateAttrsErrorHandler(
    private val tag: String,
    private val viewModel: AttrsViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val e = logAndUnwrapException(tag, exception)
        // NetworkException gives NetworkErrorStatus. IllegalArgumentException gives Ready and also
        // starts the media-picker emission. Any other type gives UnknownErrorStatus.
        val newState = when (e) {
            is NetworkException -> viewModel.viewState.copy(screenState = AttrsLoadStatus.ErrorStatus.NetworkErrorStatus)
            is IllegalArgumentException -> {
                // The emission runs in its own coroutine with ErrorLogHandler, so a failure there
                // is only logged and does not come back into this handler.
                viewModel.launchIoCoroutineWithContext(ErrorLogHandler(viewModel.screenName)){
                    CreateAttrsBlock(viewModel).invoke()
                }
                viewModel.viewState.copy(screenState = AttrsLoadStatus.Ready)
            }
            else -> viewModel.viewState.copy(screenState = AttrsLoadStatus.ErrorStatus.UnknownErrorStatus)
        }
        viewModel.setViewState(newState)
    }
}
