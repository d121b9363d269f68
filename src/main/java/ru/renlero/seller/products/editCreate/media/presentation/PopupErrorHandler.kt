/*
 * Coroutine exception handler that logs the failure, returns the view state to default mode, shows
 * a MediaSaveErrorPopup and records MediaSaveErrorEvent as an action failure.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import events.MediaSaveErrorEvent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class PopupErrorHandler(
    private val tag: String,
    private val model: MediaViewModel,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)

        // The mode is reset before the popup is shown, so the popup appears over the default-mode
        // state.
        model.setViewState(model.viewState.withModeDefault())

        // The popup goes through viewStateHolder, not through the view state copied above.
        model.viewStateHolder.showPopups(
            EditCreatePopups.MediaPopup.MediaSaveErrorPopup()
        )
        // Reports the save error to analytics.
        model.analytics
        AppUtils.logActionFailure(MediaSaveErrorEvent, null, null, 3)
    }
}
