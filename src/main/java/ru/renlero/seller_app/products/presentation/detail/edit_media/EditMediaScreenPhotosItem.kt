/*
 * Draws the photo grid as one lazy-list item that spans the full width of the list, passing it the
 * view state and the event callback.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.renlero.seller_app.products.presentation.detail.edit_media.widgets.EditMediaPhotosGrid

internal class EditMediaScreenPhotosItem(
    private val photos: EditMediaViewState,
    private val onEvent: (EditMediaAction) -> Unit
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The photos field holds the whole EditMediaViewState, not a photo list, and is handed on
        // unchanged as the grid's state.
        EditMediaPhotosGrid(
            modifier = with(scope) { Modifier.fillParentMaxWidth() },
            state = photos,
            onEvent = onEvent
        )
    }
}
