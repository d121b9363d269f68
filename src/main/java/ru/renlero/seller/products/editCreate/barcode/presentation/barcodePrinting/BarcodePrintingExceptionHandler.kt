/*
 * Turns any uncaught coroutine failure in the printing flow into a visible error. The exception is
 * logged, the view model's state is forced back to content with a single download error queued,
 * and a dismiss analytics event is sent.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting

import analytics.Analytics
import analytics.onProductDetailScreenBarcodePrintingDismissEvent
import androidx.compose.runtime.mutableStateListOf
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class BarcodePrintingExceptionHandler(
    private val tag: String,
    private val viewModel: BarcodePrintingViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
        val originState = viewModel.viewState
        viewModel.setViewState(
            originState.copy(state = BarcodePrintingStates.Content).copy(
                sideEffects = mutableStateListOf(PrintResult.DownloadError())
            )
        )
        Analytics.onProductDetailScreenBarcodePrintingDismissEvent()
    }
}
