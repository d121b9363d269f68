/*
 * Turns a failure of the save coroutine into screen state. A network error, checked after
 * logAndUnwrapException unwraps the throwable, shows ErrorPopupEffect; any other error shows
 * UnknownErrorPopupEffect. The handler then moves the screen from VALIDATING back to CONTENT,
 * keeping the rows, and logs an "error" action failure.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import androidx.compose.runtime.mutableStateListOf
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException

class EditBarcodesExceptionHandler(
    private val tag: String,
    private val viewModel: EditBarcodesBaseViewModel
) : CoroutineExceptionHandler by CoroutineExceptionHandler({ _, throwable ->
    val isNetworkError = logAndUnwrapException(tag, throwable) is NetworkException
    /**
     * Replaces any pending side effects rather than appending to them.
     */
    viewModel.viewState = if (isNetworkError) {
        viewModel.viewState.copy(sideEffects = mutableStateListOf(SideEffect.ErrorPopupEffect()))
    } else {
        viewModel.viewState.copy(sideEffects = mutableStateListOf(SideEffect.UnknownErrorPopupEffect()))
    }
    viewModel.viewState = viewModel.viewState.copy(
        barcodes = viewModel.viewState.barcodes,
        screenState = EditBarcodesScreenState.CONTENT
    )
    val analytics = Analytics.instance
    val eventKey = "error"
    AppUtils.logActionFailure(analytics, eventKey)
})
