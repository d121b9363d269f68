package ru.renlero.seller_app.platform_stream.auth.presentation.pin.input

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.renlero.seller_app.core.utils.logAndUnwrapException

/**
 * Coroutine exception handler for proceedAuth that logs the failure against the login, then passes
 * the unwrapped exception to the view model's handleError.
 */
internal class ProceedAuthErrorHandler(
    private val login: String,
    private val viewModel: PinInputViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {

        val logAndUnwrapException = logAndUnwrapException(login, exception)

        // Runs in viewModelScope, so this step stops if the view model is cleared.
        viewModel.viewModelScope.launch {
            PinInputViewModel.handleError(viewModel, logAndUnwrapException)
        }
    }
}
