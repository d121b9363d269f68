/*
 * Wraps content in a pull-to-refresh container. Its spinner follows isRefreshing, and enabled can
 * turn off its swipe gesture.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

@Composable
fun SwipeRefreshWidget(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean,
    enabled: Boolean,
    onRefresh: () -> Unit,
    content: @Composable () -> Unit,
) {
    // rememberSwipeRefreshState keeps one state across recompositions. Pulling past the trigger
    // distance calls onRefresh, and the indicator receives that same distance.
    SwipeRefresh(
        state = rememberSwipeRefreshState(isRefreshing),
        onRefresh = onRefresh,
        modifier = modifier,
        swipeEnabled = enabled,
        indicator = { state, trigger ->
            SwipeRefreshIndicator(
                state = state,
                refreshTriggerDistance = trigger
            )
        },
        content = { content() }
    )
}
