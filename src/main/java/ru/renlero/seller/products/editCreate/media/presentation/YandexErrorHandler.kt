/*
 * Coroutine exception handler bound to one ItemYandex. It logs the failure, resets the media view
 * model's state to its default mode and then shows an error popup chosen by the item's type.
 */
package ru.renlero.seller.products.editCreate.media.presentation

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller.products.editCreate.create.presentation.model.EditCreatePopups
import ru.renlero.seller.products.editCreate.media.presentation.model.ItemYandex
import ru.renlero.seller.products.editCreate.media.presentation.model.YandexTypeVO
import ru.renlero.seller_app.core.utils.logAndUnwrapException

internal class YandexErrorHandler(private val tag: String, private val item: ItemYandex, private val viewModel: MediaViewModel) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        logAndUnwrapException(tag, exception)

        // VIDEO_COVER and VIDEOS items get the first popup below, and every other type gets the
        // second.
        val isRichMedia = item.type == YandexTypeVO.VIDEO_COVER || item.type == YandexTypeVO.VIDEOS
        // The state is reset before either popup is shown, whichever branch follows.
        with(viewModel) { viewState = stateOf().withModeDefault() }
        if (isRichMedia) {
            viewModel.viewStateHolder.showPopups(EditCreatePopups.MediaPopup.MediaYoutubeValidateErrorPopup())
        } else {
            viewModel.viewStateHolder.showPopups(EditCreatePopups.MediaPopup.MediaYandexDoneErrorPopup())
        }
    }
}
