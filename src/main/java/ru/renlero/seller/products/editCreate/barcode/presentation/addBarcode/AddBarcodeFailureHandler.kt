/*
 * Handles uncaught coroutine exceptions from barcode loading and saving. It is placed in a
 * coroutine context under the CoroutineExceptionHandler key. It unwraps and logs the exception and
 * flushes Analytics. It then publishes a state whose only side effect is a popup chosen by the
 * exception type, and publishes it again with resetFlags applied.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode

import analytics.Analytics
import androidx.compose.runtime.mutableStateListOf
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class AddBarcodeFailureHandler(
    private val tag: String,
    private val viewModel: AddNewBarCodeViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val ex = logAndUnwrapException(tag, exception)
        Analytics.instance.flush()

        // The choice is made on the unwrapped exception, not on the raw one. A NetworkException
        // shows EditBarcodesErrorPopup, and any other type shows ProductBarcodesErrorPopup.
        val updatedState = if (ex is NetworkException) {
            viewModel.viewState.copy(
                sideEffects = mutableStateListOf<AddBarcodePopup>(AddBarcodePopup.EditBarcodesErrorPopup())
            )
        } else {
            viewModel.viewState.copy(
                sideEffects = mutableStateListOf<AddBarcodePopup>(AddBarcodePopup.ProductBarcodesErrorPopup())
            )
        }
        viewModel.setViewState(updatedState)
        val resetState = viewModel.viewState.resetFlags()
        viewModel.setViewState(resetState)
    }
}
