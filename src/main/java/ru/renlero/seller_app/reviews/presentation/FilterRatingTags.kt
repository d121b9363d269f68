/*
 * Emits one selectable Tag per entry in state.ratings, in list order. Each label is a plural
 * string resolved for index + 1, while a tap passes the zero-based index to onSelect.
 */
package ru.renlero.seller_app.reviews.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import ru.renlero.uikit.widgets.Tag

internal class FilterRatingTags(
    private val state: ReviewFilterViewState,
    private val onSelect: (Int) -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() = state.ratings.forEachIndexed { index, item ->
        // Ratings are counted from 1
        val it = index + 1
        Tag(
            text = LocalContext.current.resources.getQuantityString(item.resId, it, it),
            selected = item.selected,
            onClick = RatingSelectAction(onSelect, index)
        )
    }
}
