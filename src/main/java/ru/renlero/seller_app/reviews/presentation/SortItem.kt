/*
 * A lazy-list item that shows SortView with the current sort option from ReviewsState. A click
 * sends ReviewAction.SortClicked to onEvent, and the lambda is kept until the handler changes.
 */
package ru.renlero.seller_app.reviews.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ru.renlero.seller_app.reviews.presentation.widgets.SortView

internal class SortItem(
    private val onEvent: (ReviewAction) -> Unit,
    private val state: ReviewsState
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        SortView(
            onClicked = remember(onEvent) { { onEvent(ReviewAction.SortClicked) } },
            option = state.sortOption
        )
    }
}
