/*
 * Builds the campaign list body inside a lazy list. A sticky search field is pinned on top, and
 * below it one branch is picked from the view state in priority order: empty search, search
 * loading, empty filter results, or else the paginated items. Each paginated entry becomes a
 * campaign row, a page error or a spinner. Composing the item five from the end sends a next-page
 * event through onAction.
 */
package ru.renlero.seller.evdaLia.campaignsList.master.presentation.widgets

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListEvent
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.EvdaLiaListViewState
import ru.renlero.seller.evdaLia.campaignsList.master.presentation.LoadingMode
import ru.renlero.seller_app.core.ui.compose.widget.common.PaginationProgress as PaginationProgressSized
import ru.renlero.uikit.widgets.AppDivider
import ru.renlero.uikit.theme.OzonTheme
import pagination.PaginationItem

@OptIn(ExperimentalFoundationApi::class)
internal fun LazyListScope.evdaLiaListWithSearch(
    coroutineScope: CoroutineScope,
    state: EvdaLiaListViewState,
    onAction: (EvdaLiaListEvent) -> Unit,
) {
    // The header is added before any branch, so the search field shows in every state, the empty
    // and loading ones too.
    stickyHeader {
        AlnoNorSearchField(
            state = state,
            onAction = onAction,
        )
    }

    when {
        // Checked first, so an empty search result wins even while loadingMode is SearchLoading.
        state.isEmptySearch -> {
            item(content = `ComposableSingletons$EvdaLiaListWithSearchKt`.searchErrorItem)
        }

        state.loadingMode == LoadingMode.SearchLoading -> {
            item(content = `ComposableSingletons$EvdaLiaListWithSearchKt`.loadingItem)
        }

        state.isEmptyFiltersSearch -> {
            item {
                EmptyFiltersSearch(
                    modifier = Modifier.padding(start = 32.dp, top = 32.dp, end = 32.dp),
                    onAction = onAction
                )
            }
        }

        else -> {
            val paginationItems = state.paginationState.items
            // Keys come from the pagination items and must be unique in the list; they let rows
            // keep their state when pages are appended.
            items(
                count = paginationItems.size,
                key = { index ->
                    paginationItems[index].key
                },
                contentType = { index ->
                    when (val item = paginationItems[index]) {
                        is PaginationItem.Item -> {
                            // Content types limit composition reuse to one kind of row, so a
                            // campaign row is not recycled into an error or spinner slot.
                            ContentType.Item
                        }

                        is PaginationItem.ErrorItem -> {
                            ContentType.Error
                        }

                        is PaginationItem.LoadingItem -> {
                            ContentType.Loading
                        }
                    }
                }
            ) { index ->
                val item = paginationItems[index]
                val pagination = state.paginationState

                // Request the next page once the item five positions before the end is composed.
                if (index == state.paginationState.items.size - 5) {
                    // Keyed on index, the effect runs when this item enters composition and may
                    // run again if it scrolls out and back. With 20 items it fires at index 15;
                    // with fewer than 5 items the target index is negative, so no request is sent
                    // from here.
                    LaunchedEffect(index) {
                        onAction(EvdaLiaListEvent.LoadNextPageIfNeeded(index))
                    }
                }

                when (item) {
                    is PaginationItem.Item -> {
                        // Example: with hasNextPage false and 10 items, index 9 is last and gets
                        // no divider; while more pages exist, every row gets one.
                        val isLast =
                            when {
                                !pagination.hasNextPage &&
                                        pagination.items.lastIndex == index -> true

                                else -> false
                            }
                        AlnoNorItemWidget(
                            item = item.value,
                            onAction = onAction
                        )

                        if (!isLast) {
                            AppDivider()
                        }
                    }

                    is PaginationItem.ErrorItem -> {
                        AlnoNorPaginationError(
                            state,
                            item,
                            onAction
                        )
                    }

                    is PaginationItem.LoadingItem -> {
                        PaginationProgressSized(
                            modifier = Modifier
                                .background(OzonTheme.colors.ozBgSecondary)
                                .padding(vertical = 20.dp)
                                .fillMaxWidth(),
                            size = 32.dp
                        )
                    }
                }
            }
        }
    }
}
