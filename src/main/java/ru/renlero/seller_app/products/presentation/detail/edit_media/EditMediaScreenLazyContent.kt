/*
 * Fills the edit-media lazy list with five sections in a fixed order: disclaimer, photos, colour
 * samples, video and rich content.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media

import androidx.compose.foundation.lazy.LazyListScope

internal class EditMediaScreenLazyContent(
    private val onEvent: (EditMediaAction) -> Unit,
    private val state: EditMediaViewState
) : LazyListScope.() -> Unit {

    /**
     * Each call builds new item objects around the current state, and none of the items has a key.
     */
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(
            content = EditMediaScreenDisclaimerItem(onEvent)
        )
        lazyListScope.item(
            content = EditMediaScreenPhotosItem(state, onEvent)
        )
        lazyListScope.item(
            content = EditMediaScreenColorsItem(state, onEvent)
        )
        lazyListScope.item(
            content = EditMediaScreenVideoItem(state, onEvent)
        )
        lazyListScope.item(
            content = EditMediaScreenRichContentItem(state, onEvent)
        )
    }
}
