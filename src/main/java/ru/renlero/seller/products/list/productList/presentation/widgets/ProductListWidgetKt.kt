/*
 * Renders the seller's product list as a lazy column with swipe-to-refresh, driven entirely by the
 * given ProductsViewState. While a search is loading, it shows only a shimmer placeholder.
 * Otherwise it draws each pagination entry as a product row, a loading shimmer or an error
 * disclaimer with a retry button. Clicks, retries and next-page requests are not handled here but
 * sent upward as ProductListAction values through onAction.
 */
package ru.renlero.seller.products.list.productList.presentation.widgets

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.google.accompanist.swiperefresh.SwipeRefreshState

import kotlin.reflect.jvm.internal.impl.types.ListDivider

import pagination.PaginationItem
import productmodel.ProductItem

import ru.renlero.seller.products.list.productList.presentation.ProductListAction
import ru.renlero.seller.products.list.productList.presentation.ProductsViewState
import ru.renlero.seller_app.core.ui.compose.utils.disableMultitouch
import ru.renlero.seller_app.core.ui.compose.widget.products.ProductsShimmer
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn
import ru.renlero.uikit.common.util.enableTestTagsAsResourceId
import ru.renlero.uikit.widgets.DisclaimerPreset
import ru.renlero.uikit.widgets.DisclaimerWithButton

@Composable
internal fun ProductListWidget(
    state: ProductsViewState,
    scrollState: LazyListState,
    refreshState: SwipeRefreshState,
    isRefreshEnabled: Boolean,
    onAction: (ProductListAction) -> Unit,
) {
    // Pull-to-refresh gestures are only accepted when isRefreshEnabled is true; the caller owns
    // both scrollState and refreshState.
    HitchLazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .disableMultitouch()
            .enableTestTagsAsResourceId()
            .testTag("products_list_widget"),
        state = scrollState,
        contentPadding = PaddingValues(top = 104.dp),
        swipeRefreshState = refreshState,
        hitchEnabled = isRefreshEnabled
    ) {
        // A search load replaces every pagination entry with a single placeholder item, so no
        // paging request can fire during it.
        if (state.isSearchLoading) {
            item(
                contentType = ProductListContentType.Search,
            ) {
                ProductsShimmer(
                    rowCount = 10,
                )
            }
        } else {
            // Keys come from item.key and must be unique across the list, because Compose lazy
            // lists reject duplicate keys. The content type lets composed slots be reused only
            // between entries of the same kind.
            itemsIndexed(
                state.paginationState.items,
                { _, item -> item.key },
                { _, item ->
                    when (item) {
                        is PaginationItem.ErrorItem -> ProductListContentType.Error
                        is PaginationItem.Item -> ProductListContentType.Item
                        is PaginationItem.LoadingItem -> ProductListContentType.Loading
                    }
                },
            ) { index, item ->
                // Request the next page once the list is five items from its end
                if (index == state.paginationState.items.size - 5) {
                    // Keyed by index, so with 20 entries the request fires when index 15 is
                    // composed. It fires again if that row leaves composition and comes back.
                    // Lists shorter than five entries never reach this branch, because size - 5 is
                    // negative.
                    LaunchedEffect(index) {
                        onAction(ProductListAction.LoadNextPageIfNeeded(index))
                    }
                }

                when (item) {
                    is PaginationItem.Item<ProductItem> -> ProductItemView(
                        item = item.value,
                        search = state.search,
                        productItemIndex = index,
                        onKebabClick = { onAction(ProductListAction.OnKebabClick(item.value)) },
                        onClick = { onAction(ProductListAction.ProductClick(item.value.id)) },
                    )

                    is PaginationItem.LoadingItem -> {
                        ProductsShimmer(
                            rowCount = 10,
                        )
                    }

                    is PaginationItem.ErrorItem -> {
                        // The error text comes from the error item itself, and the button only
                        // emits Retry; the retry itself happens outside this file.
                        DisclaimerWithButton(
                            text = item.localize(),
                            preset = DisclaimerPreset.NEGATIVE,
                            buttonLabel = stringResource(
                                ru.renlero.seller_app.R.string.error_refresh_label
                            ),
                            modifier = Modifier.fillMaxWidth(1f),
                            buttonAction = {
                                onAction(ProductListAction.Retry)
                            },
                        )
                    }
                }
                // A divider follows every entry except the last, so a single-entry list draws
                // none.
                if (index < state.paginationState.items.lastIndex) {
                    80.ListDivider()
                }
            }
        }
    }
}
