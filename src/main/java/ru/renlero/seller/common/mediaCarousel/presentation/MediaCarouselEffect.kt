/*
 * Side effects the carousel screen can show, where each subclass supplies the UiText to display
 * and CantPlayVideoError points it at a fixed string resource.
 */
package ru.renlero.seller.common.mediaCarousel.presentation

import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.utils.SideEffect
import app.core.time.UiText

sealed class MediaCarouselEffect: SideEffect() {

    class CantPlayVideoError: MediaCarouselEffect() {
        override val text: UiText = UiText.ResourceText(R.string.media_carousel_error_cant_play_video)
    }

    abstract val text: UiText
}
