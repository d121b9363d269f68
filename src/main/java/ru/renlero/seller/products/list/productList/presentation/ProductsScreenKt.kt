/*
 * Draws the product list screen from a ProductsViewState and reports each user interaction back as
 * a ProductListAction through onEvent. ProductsScreen shows one body below the navigation bar,
 * chosen by priority: a loading shimmer, a generic error, a no-connection error, or otherwise the
 * pull-to-refresh list. In the list case, a search bar slides with the scroll because a nested
 * scroll connection and the list share one LazyListState. The full-screen loader and the popups
 * are emitted after the main Column whatever body was chosen, and they are driven by
 * isOverlayLoading and sideEffects.
 */
package ru.renlero.seller.products.list.productList.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState
import io.sentry.ViewTextHelpers
import kotlin.math.roundToInt
import ru.renlero.seller.products.list.productList.presentation.widgets.ProductListWidget
import ru.renlero.seller.products.list.productList.presentation.widgets.ProductsPopups
import ru.renlero.seller.products.list.productList.presentation.widgets.SearchWithFilters
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageContent
import ru.renlero.seller_app.core.ui.compose.widget.ErrorMessageWithAction
import ru.renlero.seller_app.core.ui.compose.widget.common.SwipeRefreshWidget
import ru.renlero.seller_app.core.ui.compose.widget.products.ProductsShimmer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.AppButtonLWithSubtitle
import ru.renlero.uikit.widgets.FullscreenLoader
import ru.renlero.uikit.widgets.navigation_bar.NavigationBarWithTitle

/**
 * Empty state whose message takes the free height, which keeps the add-product button at the
 * bottom of the screen.
 */
@Composable
fun EmptyProductsStateWithAddButton(state: ProductsViewState, onEvent: (ProductListAction) -> Unit) {
    Column(
        Modifier
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Weight 1f makes this block fill all the height the button leaves over, and the caption
        // text is derived from the state.
        ErrorMessageContent(
            modifier = Modifier
                .weight(1f),
            title = stringResource(id = R.string.products_empty_title),
            image = painterResource(id = R.drawable.ic_boxes_empty),
            caption = ViewTextHelpers.emptySubtitle(state)
        )
        AppButtonLWithSubtitle(
            text = stringResource(id = R.string.products_empty_add_product_label),
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            onClick = {
                onEvent(ProductListAction.AddProductClick)
            })
    }

}



/**
 * Main screen body; it keeps no state of its own beyond scroll and refresh state, and every
 * decision comes from the state argument.
 */
@Composable
fun ProductsScreen(state: ProductsViewState, onEvent: (ProductListAction) -> Unit) {
    Column(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgSecondary, RectangleShape)
            .testTag("products_list_screen")
    ) {
        NavigationBarWithTitle(
            title = stringResource(id = R.string.products_title),
            modifier = Modifier.testTag("products_list_navbar"),
            content = {
                Image(
                    painter = painterResource(id = R.drawable.ic_add_product),
                    contentDescription = "products_list_add",
                    modifier = Modifier
                        .padding(16.dp)
                        .clickable { onEvent(ProductListAction.AddProductClick) }
                )
            })
        // Only the first true branch renders, so when isLoading and isError are both set, the
        // shimmer is shown and the error is hidden.
        when {
            state.isLoading -> {
                ProductsShimmer(10) {}
            }
            state.isError -> {
                ErrorMessageWithAction(
                    title = R.string.products_unknown_error_title,
                    captionRes = R.string.products_unknown_error_text,
                    icon = R.drawable.errors,
                    buttonTextRes = R.string.error_refresh_label,
                    action = { onEvent(ProductListAction.ErrorRetry) }
                )
            }
            state.isNoInternetError -> {
                ErrorMessageWithAction(
                    title = R.string.error_no_connection_title,
                    captionRes = R.string.error_check_connection_and_refresh,
                    icon = R.drawable.errors,
                    buttonTextRes = R.string.error_refresh_label,
                    action = { onEvent(ProductListAction.NoConnectionRetry) }
                )
            }
            else -> {
                // One height feeds both the scroll connection and SwipeRefreshWidget, so the
                // search bar's travel and the refresh layout stay in step.
                val toolbarHeight = 104.dp
                // Converted with the current density; for example, 104.dp at density 2.0 gives 208
                // px.
                val toolbarHeightPx = with(LocalDensity.current) { toolbarHeight.toPx() }
                // Created here rather than inside the list so that the scroll connection and
                // ProductListWidget observe the same scroll position.
                val listState = rememberLazyListState()
                // The search bar is shifted by the offset that the nested scroll connection tracks
                val scrollConnection = ViewTextHelpers.rememberSearchBarScroll(toolbarHeightPx, listState)
                val searchOffset = scrollConnection.offset
                Box(
                    Modifier
                        .fillMaxSize()
                        .nestedScroll(scrollConnection)
                ) {
                    // Keyed on isRefreshing, and the same instance goes to both the refresh widget
                    // and the list so they agree on the refresh state.
                    val swipeRefreshState = rememberSwipeRefreshState(state.isRefreshing)
                    SwipeRefreshWidget(
                        Modifier
                            .fillMaxSize(),
                        state.isRefreshing,
                        true,
                        toolbarHeight,
                        { onEvent(ProductListAction.Refresh) },
                        swipeRefreshState
                    ) {
                        // Gets the shared listState, so scrolling the list moves the search bar
                        // through the nested scroll connection.
                        ProductListWidget(state, listState, swipeRefreshState, state.isNewHitchTrackingEnabled, onEvent)
                    }
                    // Placed after the list in the Box so it draws on top, and the offset is read
                    // inside the lambda, at placement time; for example, a value of -37.6 becomes
                    // -38 px, moving the bar up.
                    SearchWithFilters(
                        modifier = Modifier.offset { IntOffset(0, searchOffset.value.roundToInt()) },
                        state = state,
                        onAction = onEvent
                    )
                }

            }
        }
    }
    // Emitted as a sibling of the Column, so where it appears depends on the caller's layout, and
    // it shows whichever body branch is active.
    if (state.isOverlayLoading) {
        FullscreenLoader()
    }
    // Popups are composed from sideEffects on every pass, and their buttons report back through
    // the same onEvent.
    ProductsPopups(state.sideEffects, onEvent)

}
