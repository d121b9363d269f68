/*
 * Turns a failure escaping a coroutine of PickFromYouTubeViewModel into a screen-wide error
 * message: the exception is logged and unwrapped, sorted into a network or generic case, and
 * written into the view model's current state.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.logAndUnwrapException
import app.core.time.UiText

internal class PickFromYouTubeExceptionHandler(
    private val tag: String,
    private val viewModel: PickFromYouTubeViewModel,
) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        val ex = logAndUnwrapException(tag, exception)
        // A NetworkException gets the no-internet text; every other exception, whatever its kind,
        // gets the generic error text.
        val commonErrorText = when (ex) {
            is NetworkException -> UiText.ResourceText(R.string.edit_media_pick_from_youtube_error_no_internet)
            else -> UiText.ResourceText(R.string.edit_media_pick_from_youtube_error)
        }
        viewModel.setViewState((viewModel.viewState as PickFromYouTubeViewState).withCommonError(commonErrorText))
    }
}
