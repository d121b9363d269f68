/*
 * Draws the products list as a lazy column built only from ProductsState and sends every user
 * interaction back through onAction. A nested scroll connection sends Refresh whenever a fling
 * starts, without taking any of the scroll or fling. While the placeholder flag is set, the list
 * shows one ScrollableItem. Otherwise each KeyedItem becomes a shimmer, an error disclaimer or a
 * swipeable product row, with a divider between rows. Each row also reports ItemShown with its
 * index whenever it is composed.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Velocity
import androidx.compose.ui.unit.dp
import common.KeyedItem
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.presentation.compose.widgets.SwipeableItemContainer
import ru.renlero.seller_app.common.presentation.compose.widgets.SwipeableItemMode
import ru.renlero.seller_app.products.presentation.master.ProductsAction
import ru.renlero.seller_app.products.presentation.master.ProductsState
import ru.renlero.uikit.theme.LocalOzonSemanticColors
import ru.renlero.uikit.widgets.Disclaimer
import ru.renlero.uikit.widgets.DisclaimerType

@Composable
fun ScrollableContent(state: ProductsState, onAction: (ProductsAction) -> Unit) {
    val items = state.products.items
    // remember has no keys here, so this connection object is created once and kept across
    // recompositions.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Returning Offset.Zero in both scroll callbacks takes none of the drag, so the
             * LazyColumn scrolls exactly as it would without this connection.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset = Offset.Zero
            override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset = Offset.Zero

            // Every fling over the list is reported to the screen before it is handled.
            override suspend fun onPreFling(available: Velocity): Velocity {
                onAction(ProductsAction.Refresh)
                // Zero velocity is consumed, so the list still flings at full speed after Refresh
                // is sent.
                return Velocity.Zero
            }

            /**
             * Nothing is consumed after the fling either, so any leftover velocity passes on to
             * outer nested-scroll parents.
             */
            override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity = Velocity.Zero
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize()
            .nestedScroll(nestedScrollConnection)
    ) {
        // The placeholder replaces the whole item list, so no ItemShown or divider is emitted in
        // this state.
        if (state.showPlaceholder) {
            item { ScrollableItem() }
        } else {
            // Stable keys let Compose keep each row's state when items move; LazyColumn rejects
            // duplicate keys, so item keys must be unique.
            items(
                count = items.size,
                key = { index -> items[index].key }
            ) { index ->
                val item = items[index]

                // Reports the position that is being composed.
                onAction(ProductsAction.ItemShown(index))

                // The three KeyedItem cases are Loading, Error and Data; each item draws exactly
                // one of these views.
                when (item) {
                    is KeyedItem.Loading -> ProductsShimmer(10)
                    is KeyedItem.Error -> Disclaimer(
                        modifier = Modifier.fillMaxWidth(),
                        type = DisclaimerType.NEGATIVE,
                        text = item.message,
                        title = stringResource(R.string.reviews_errors_refresh_title),
                        onDisclaimerClickAction = {
                            onAction(ProductsAction.Retry)
                        },
                        closable = false
                    )
                    is KeyedItem.Data -> {
                        val product = item.data
                        // When no product is swiped (swipedProductId is null), every row gets
                        // showShimmer true; when product 5 is swiped, only product 5 gets true and
                        // all other rows get false.
                        val productShimmer = product.id == state.swipedProductId || state.swipedProductId == null

                        // The container reports taps, edit and delete requests, and the final
                        // swipe state through onAction. It does not change ProductsState itself.
                        SwipeableItemContainer(
                            data = product,
                            content = {
                                productItemView(
                                    product = item.data,
                                    currency = state.currency,
                                    copyText = {
                                        onAction(ProductsAction.CopyText(it))
                                    }
                                )
                            },
                            showShimmer = productShimmer,
                            swipeActions = {
                                showSwipeActions(
                                    product = item.data,
                                    onEdit = {
                                        onAction(ProductsAction.Edit(item.data))
                                    },
                                    onDelete = {
                                        onAction(ProductsAction.Delete(item.data))
                                    }
                                )
                            },
                            productClick = {
                                onAction(ProductsAction.ProductClick(it))
                            },
                            swipeActionState = state.swipeActionState,
                            finalSwipeState = { product1, swipeState ->
                                onAction(ProductsAction.SwipeStateChanged(product1, swipeState))
                            },
                            swipeableItemMode = SwipeableItemMode.RIGHT
                        )
                    }
                }

                // lastIndex is size minus one, so with 3 items dividers follow indices 0 and 1
                // only and the last row has none.
                if (index < items.lastIndex) {
                    // The 80.dp start padding makes the divider begin 80.dp in from the row's left
                    // edge instead of spanning the full width.
                    Divider(
                        color = LocalOzonSemanticColors.current.divider,
                        thickness = 0.5.dp,
                        startIndent = 0.dp,
                        modifier = Modifier.padding(start = 80.dp, top = 0.5.dp)
                    )
                }
            }
        }
    }
}
