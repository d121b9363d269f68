/*
 * Draws the colour-sample section as one lazy-list item, passing the whole view state and the
 * event callback straight to EditMediaColorSample.
 */
package ru.renlero.seller_app.products.presentation.detail.edit_media

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.products.presentation.detail.edit_media.widgets.EditMediaColorSample

internal class EditMediaScreenColorsItem(
    private val state: EditMediaViewState,
    private val onEvent: (EditMediaAction) -> Unit
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        EditMediaColorSample(
            modifier = with(scope) {
                Modifier
                    .padding(top = 16.dp)
                    .fillParentMaxWidth()
            },
            state = state,
            onEvent = onEvent
        )
    }
}
