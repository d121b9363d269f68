/*
 * Lays out the product detail screen body: a pull-to-refresh container wraps a vertically
 * scrolling column that holds the header and the general product information. Pulling down sends
 * ProductDetailAction.OnRefresh through onAction. The spinner follows viewState.isRefreshing, so
 * it keeps spinning until the caller's state turns that flag off. The same refresh state object
 * goes to both the container and the column's scroll modifier, which ties the two gestures
 * together.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailAction
import ru.renlero.seller.products.detail.productDetail.presentation.ProductDetailViewState
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.seller_app.core.ui.presentation.hitch.hitchVerticalScroll

@Composable
fun ProductDetailScrollableContent(
    viewState: ProductDetailViewState,
    onAction: (ProductDetailAction) -> Unit,
) {
    // Created once and reused below, so the swipe container and hitchVerticalScroll observe the
    // same refresh state instance.
    val refreshState = rememberSwipeRefreshState(viewState.isRefreshing)
    SwipeRefreshWidget(
        modifier = Modifier.fillMaxSize(),
        isRefreshing = viewState.isRefreshing,
        swipeEnabled = true,
        onRefresh = { onAction.invoke(ProductDetailAction.OnRefresh) },
        state = refreshState
    ) {
        val scrollState = rememberScrollState()

        Column(
            modifier = Modifier
                .fillMaxSize()
                .hitchVerticalScroll(
                    scrollState = scrollState,
                    swipeRefreshState = refreshState,
                )
        ) {
            // Only the header column gets 16 dp side padding and animated size changes;
            // GeneralProductInformation below sits at full width without them.
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .animateContentSize()
            ) {
                ProductDetailHeader(
                    viewState.content,
                    viewState.categoryTree,
                    onAction
                )
            }

            GeneralProductInformation(
                viewState,
                onAction
            )
        }
    }
}
