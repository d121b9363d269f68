/*
 * Renders one row of the paged reviews list: a progress indicator for a loading page, a refresh
 * disclaimer for a failed page, or a swipeable review card followed by an 8dp divider for a loaded
 * entry. Every call reports the row's index as ItemShown, and the click handlers are built around
 * onRetry and cached with remember.
 */
package ru.renlero.seller_app.reviews.presentation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import pagination.KeyedItem
import reviewlist.ReviewListItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.widgets.PaginationProgress
import ru.renlero.seller_app.common.presentation.compose.widgets.VerticalLayoutDivider
import ru.renlero.seller_app.reviews.presentation.widgets.SwipedItem
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerType

class ReviewsItemsItemContent(
    private val items: List<KeyedItem>,
    private val onItemShown: (ReviewAction) -> Unit,
    private val allItems: List<KeyedItem>,
    private val onRetry: (ReviewAction) -> Unit,
    changed: Int,
    private val state: ReviewsState,
) : @Composable LazyItemScope.(index: Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // This runs on each composition of the row, so the same index can be reported more than
        // once.
        onItemShown(ReviewAction.ItemShown(index))
        // The index is compared with allItems rather than items; with five entries in allItems,
        // only index 4 gets 8dp bottom padding, and that modifier is applied only to the review
        // card.
        val modifier = Modifier.padding(bottom = if (index == allItems.lastIndex) 8.dp else 0.dp)

        when (item) {
            is KeyedItem.Loading -> PaginationProgress()
            is KeyedItem.Error -> Disclaimer(
                modifier = Modifier.fillMaxWidth(),
                kind = DisclaimerType.NEGATIVE,
                message = item.message,
                actionTitle = stringResource(R.string.reviews_errors_refresh_title),
                onActionClick = remember(onRetry) { ErrorRetryHandler(onRetry) }
            )

            is KeyedItem.Loaded -> {
                // Loaded entries must wrap a ReviewListItem; any other payload makes this cast
                // throw ClassCastException.
                val review = item.item as ReviewListItem
                SwipedItem(
                    review,
                    modifier = modifier,
                    productName = state.productName,
                    statistics = state.statistics,
                    onAnswerClick = remember(onRetry) { ReviewsItemsListSecondaryHandler(onRetry) },
                    onClick = remember(onRetry) { ReviewClickHandler(onRetry) },
                    onMenuClick = remember(onRetry) { ReviewMenuHandler(onRetry) },
                    onCheckedChange = remember(onRetry) { ReviewSelectHandler(onRetry) },
                    sellerName = state.sellerName,
                )
                VerticalLayoutDivider(Modifier.height(8.dp))
            }
        }
    }
}
