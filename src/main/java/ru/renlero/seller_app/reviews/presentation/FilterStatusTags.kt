/*
 * Emits one selectable Tag per entry in state.statuses, labelled from the item's string resource;
 * tapping a tag hands its zero-based position in the list to onSelect.
 */
package ru.renlero.seller_app.reviews.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ru.renlero.uikit.widgets.Tag

internal class FilterStatusTags(
    private val state: ReviewFilterViewState,
    private val onSelect: (Int) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = state.statuses.forEachIndexed { index, item ->
        Tag(
            text = stringResource(id = item.resId),
            selected = item.selected,
            onClick = StatusSelectAction(onSelect, index)
        )
    }
}
