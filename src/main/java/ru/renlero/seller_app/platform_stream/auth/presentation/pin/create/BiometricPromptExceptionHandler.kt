/*
 * Handles uncaught failures of the biometric prompt coroutines. The exception goes to
 * logAndUnwrapException under tag, and the value it returns is discarded.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.pin.create

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class BiometricPromptExceptionHandler(
    val tag: String,
    val viewModel: PinCreateViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
        // The state change runs in viewModelScope, on its main dispatcher, rather than in the
        // failed coroutine's context. Idle clears the PIN screen.
        viewModel.viewModelScope.launch { viewModel.setState(PinCreateViewModel.State.Idle) }
    }
}
