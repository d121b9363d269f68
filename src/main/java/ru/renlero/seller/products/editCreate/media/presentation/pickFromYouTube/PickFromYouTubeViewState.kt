/*
 * Immutable screen state that the view model replaces with copies; freeSlots, 5 by default, caps
 * how many rows SubmitLink may add.
 */
package ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube

import ru.renlero.seller.products.editCreate.media.presentation.model.YouTubeContent
import app.core.time.UiText

/**
 * View state экрана "Добавление внешней ссылки на видео с YouTube" v.1
 */
data class PickFromYouTubeViewState(
    val isLoading: Boolean = false,
    val commonErrorText: UiText = UiText.EMPTY,
    val isNoLink: Boolean = false,
    val content: List<YouTubeContent> = emptyList(),
    val freeSlots: Int = 5,
) {
    fun addLink(content: YouTubeContent) =
        copy(content = this.content + content)

    /**
     * Also clears isLoading, so setting an error ends any loading indicator.
     */
    fun withCommonError(error: UiText.ResourceText) =
        copy(isLoading = false, commonErrorText = error)
}
