/*
 * Draws the rich-content block as one lazy-list item, passing the view state and event callback to
 * EditMediaRichContentBlock.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import ru.renlero.seller_app.products.presentation.detail.widgets.EditMediaRichContentBlock

internal class EditMediaScreenRichContentItem(
    private val state: EditMediaViewState,
    private val onEvent: (EditMediaAction) -> Unit
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The item scope goes unused, so no width modifier from the list is applied here.
        EditMediaRichContentBlock(state, onEvent)
    }
}
