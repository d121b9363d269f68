/*
 * Reads the attachments and the selected one's URL from shared in-memory storage when the screen
 * becomes ready, and turns them into the first view state. Back and Dismiss clear that storage and
 * close the screen. A playback error puts an error effect into the state.
 */
package ru.renlero.seller.common.mediaCarousel.presentation

import androidx.compose.runtime.mutableStateListOf
import app.factories.ClearableState
import media.MediaAttachment
import ru.renlero.seller_app.core.base.FlowViewModel
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter

class MediaCarouselViewModel(
    private val mediaInMemoryStorage: ClearableState,
    private val screenRouter: ScreenRouter
) : FlowViewModel<MediaCarouselViewState, MediaCarouselAction>(MediaCarouselViewState()) {

    override val screenName = "carousel_media_preview"

    override fun markScreenReady() {
        super.markScreenReady()
        // Both values must be stored before the screen is ready, or error() throws
        // IllegalStateException.
        val media = mediaInMemoryStorage.items ?: error("Медиа не передано")
        val title = mediaInMemoryStorage.title ?: error("Выбранный элемент не передан")
        viewState = viewState.copy(
            media = media,
            startIndex = media.indexOfFirst { it.url == title }.takeIf { it != -1 } ?: 0
        )
    }

    override fun handleAction(action: MediaCarouselAction) {
        when (action) {
            is MediaCarouselAction.Back, is MediaCarouselAction.Dismiss -> {
                mediaInMemoryStorage.clear()
                screenRouter.close()
            }
            is MediaCarouselAction.PlaybackError -> {
                // A new list that holds only this error replaces any effects still pending.
                viewState = viewState.copy(
                    sideEffects = mutableStateListOf(MediaCarouselEffect.CantPlayVideoError()),
                )
            }
        }
    }
}
