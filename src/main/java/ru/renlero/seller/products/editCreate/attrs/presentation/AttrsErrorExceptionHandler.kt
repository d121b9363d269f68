/*
 * A coroutine exception handler for uncaught failures that logs the exception, puts the screen
 * state back to Ready and asks the view model's state holder to show the save-failure popup.
 */
package ru.renlero.seller.products.editCreate.attrs.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import com.google.android.gms.internal.mlkit_vision_barcode.AppUtils
import logging.AppLogger
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups

/**
В случае исключения пишет его в лог, возвращает экран в состояние готовности
и показывает попап ошибки сохранения характеристик
 */
internal class AttrsErrorExceptionHandler(private val tag: String, private val viewModel: AttrsViewModel) : CoroutineExceptionHandler, AbstractCoroutineContextElement(
    CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception returned here, not the raw one, is what goes to AppLogger.e.
        val unwrappedException = logAndUnwrapException(tag, exception)
        AppLogger.e(null, unwrappedException)
        AppUtils.logActionFailure(AppLogger, null, null, 3)
        // The copy keeps every other field of the current state and changes only screenState to
        // Ready.
        viewModel.setViewState(
            viewModel.viewState.copy(
                screenState = AttrsLoadStatus.Ready
            )
        )
        viewModel.viewStateHolder.showPopups(EditCreatePopups.CharacteristicsPopup.CharacteristicsSaveFailPopup())
    }
}
