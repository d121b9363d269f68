/*
 * Handles uncaught failures of the proceedAuth coroutine. The exception goes to
 * logAndUnwrapException under tag, and the value it returns is passed to onFail.
 */
package ru.renlero.seller_app.platform_stream.auth.presentation.pin.create

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class ProceedAuthExceptionHandler(
    val tag: String,
    val viewModel: PinCreateViewModel
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val error = logAndUnwrapException(tag, exception)
        // onFail runs in viewModelScope, on its main dispatcher, not in the failed coroutine's
        // context. A PIN mismatch calls the same onFail with null.
        viewModel.viewModelScope.launch { viewModel.onFail(error) }
    }
}
