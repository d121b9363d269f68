/*
 * Turns an uncaught coroutine exception into an error popup on the add-barcode screen. Placed in a
 * coroutine context under the CoroutineExceptionHandler key, it logs the exception, publishes a
 * state holding an ErrorPopup, and then publishes that state again after resetFlags.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode

import androidx.compose.runtime.mutableStateListOf
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class AddBarcodeCrashHandler(
    private val tag: String,
    private val viewModel: AddNewBarCodeViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)
        // The copy gets a new list containing only the ErrorPopup, so any popups still queued in
        // sideEffects are dropped.
        val newState = viewModel.viewState.copy(
            sideEffects = mutableStateListOf<AddBarcodePopup>(AddBarcodePopup.ErrorPopup())
        )
        viewModel.setViewState(newState)
        // This reads viewModel.viewState after the first set, so the reset starts from the state
        // that already holds the popup.
        val resetState = viewModel.viewState.resetFlags()
        viewModel.setViewState(resetState)
    }
}
