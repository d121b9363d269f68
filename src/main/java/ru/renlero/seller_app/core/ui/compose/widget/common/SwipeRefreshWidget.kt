/*
 * Wraps the Accompanist SwipeRefresh so content gains pull-to-refresh with a themed indicator: a
 * surface-colored background, a primary-colored spinner and 8 dp elevation. By default the state
 * is remembered from isRefreshing, and onRefresh runs once the user pulls past the trigger
 * distance.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.google.accompanist.swiperefresh.SwipeRefresh
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import com.google.accompanist.swiperefresh.rememberSwipeRefreshState

@Suppress("LongParameterList")
@Composable
fun SwipeRefreshWidget(
    modifier: Modifier = Modifier,
    isRefreshing: Boolean,
    swipeEnabled: Boolean? = null,
    indicatorPadding: Dp = 0.dp,
    onRefresh: () -> Unit,
    state: SwipeRefreshState = rememberSwipeRefreshState(isRefreshing),
    // isEnabled: the name other callers give swipeEnabled
    isEnabled: Boolean? = null,
    content: @Composable () -> Unit,
) {
    SwipeRefresh(
        state = state,
        onRefresh = onRefresh,
        modifier = modifier,
        swipeEnabled = swipeEnabled ?: isEnabled ?: true,
        indicatorPadding = PaddingValues(top = indicatorPadding),
        indicator = { indicatorState, refreshTrigger ->
            SwipeRefreshIndicator(
                state = indicatorState,
                refreshTriggerDistance = refreshTrigger,
                backgroundColor = MaterialTheme.colors.surface,
                contentColor = MaterialTheme.colors.primary,
                elevation = 8.dp,
            )
        },
        content = content,
    )
}
