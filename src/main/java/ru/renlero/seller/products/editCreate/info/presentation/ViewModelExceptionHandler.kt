/*
 * A coroutine exception handler tied to one InfoViewModel. For every uncaught exception it logs
 * the exception with its tag, reports the failure, shows the network-error popup through the view
 * model's state holder and resets the view state. It is open so subclasses can change this
 * handling.
 */
package ru.renlero.seller.products.editCreate.info.presentation

import analytics.Analytics
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal open class ViewModelExceptionHandler(
    private val tag: String,
    private val viewModel: InfoViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)

        // After logging, shows the network-error popup and ends the loading.
        viewModel.apply {
            AppUtils.logActionFailure(Analytics, null, null, 3)
            viewStateHolder.showPopups(EditCreatePopups.ValidationPopup.EditNetworkErrorPopup())
            // reset() derives the new state from the current viewState, which setViewState then
            // applies after the popup is queued.
            setViewState(viewState.reset())
        }
    }
}
