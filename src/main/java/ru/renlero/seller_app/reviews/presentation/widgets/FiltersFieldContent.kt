/*
 * Renders an IDE preview of the review filter bar with fixed sample data. A horizontal Row holds
 * the FiltersField, fed with reply-status and rating filter lists, and a standalone Tag placed
 * after it.
 */
package ru.renlero.seller_app.reviews.presentation.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller_app.R
import ru.renlero.seller_app.reviews.data.model.response.ReviewCounter
import ru.renlero.seller_app.reviews.presentation.FilterItem
import ru.renlero.uikit.widgets.Tag

@Preview
@Composable
fun filtersFieldContent() {
    Row(
        modifier = Modifier
    ) {
        // These are the three reply-status filters, all created with true as their second
        // argument.
        val filterItemsReply = listOf(
            FilterItem(R.string.review_filter_dialog_item_new, true),
            FilterItem(R.string.review_filter_dialog_item_seen, true),
            FilterItem(R.string.review_filter_dialog_item_done, true),
        )

        // Both rating items share one plurals resource and differ only by count, so their labels
        // are meant to come out as the 3 and 4 forms.
        val filterItemsRating = listOf(
            FilterItem(R.plurals.stars_plural, true, count = 3),
            FilterItem(R.plurals.stars_plural, true, count = 4),
        )

        // Every callback is an empty lambda, so clicks in the preview change nothing.
        FiltersField(
            onDateFrameClick = {},
            filterItemsReply = filterItemsReply,
            filterItemsRating = filterItemsRating,
            counter = ReviewCounter(1, 2, 3),
            onFilterItemClick = { },
            onCounterItemClick = { },
            enabledClearFilter = true,
            onClearFilter = { },
        )

        // It sits in the same Row, so it is laid out to the right of FiltersField.
        Tag(
            text = "Очистить",
            selected = true,
            enabled = true
        )
    }
}
