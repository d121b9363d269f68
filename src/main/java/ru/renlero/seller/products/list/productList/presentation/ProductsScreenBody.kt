/*
 * Builds the composable body of the products screen by choosing one of four views from
 * ProductsState: the empty state with an add button, the older empty message with icon, a
 * search-failed stub, or the product list. The branches are checked in order, so state.isEmpty
 * takes priority over the search case, and the list is the fallback when nothing else matches.
 * onEvent reaches the add-button empty state and the list, while listState and swipeRefreshState
 * are passed only to ProductListWidget.
 */
package ru.renlero.seller.products.list.productList.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.accompanist.swiperefresh.SwipeRefreshState

import io.sentry.ViewTextHelpers

import ru.renlero.seller.products.list.productList.presentation.widgets.ProductListWidget
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageContent
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction

internal fun ProductsScreenBody(
    state: ProductsState,
    onEvent: (ProductsEvent) -> Unit,
    listState: LazyListState,
    swipeRefreshState: SwipeRefreshState
): @Composable () -> Unit = {
    val isEmpty = state.isEmpty
    val isNewEmptyStateEnabled = state.isNewEmptyStateEnabled
    if (isEmpty && isNewEmptyStateEnabled) {
        EmptyProductsStateWithAddButton(state, onEvent)
    } else if (isEmpty && !isNewEmptyStateEnabled) {
        val title = stringResource(R.string.products_empty_title)
        // The subtitle comes from a helper given the whole state and the current composer, not
        // from a fixed string resource like the title.
        val message = ViewTextHelpers.emptySubtitle(state, currentComposer)
        ErrorMessageContent(
            title = title,
            icon = painterResource(R.drawable.ic_empty_products),
            message = message
        )
    } else if (state.products.items.isEmpty() && state.searchQuery.length > 0) {
        // Search returned nothing
        ErrorMessageWithAction(
            Modifier.padding(top = 32.dp),
            R.string.error_search_failed_title,
            R.drawable.ic_empty_search,
            R.string.products_empty_stub
        )
    } else {
        // Reached whenever isEmpty is false and the search branch did not match; for example, no
        // items with an empty search query still lands here, so the widget can receive an empty
        // list.
        val isNextPageLoading = state.isNextPageLoading
        ProductListWidget(state, listState, swipeRefreshState, isNextPageLoading, onEvent)
    }
}
