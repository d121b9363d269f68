/*
 * Holds a lambda matching the (SwipeRefreshState, Dp) indicator slot of Accompanist SwipeRefresh,
 * and passes both values through to SwipeRefreshIndicator.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import ru.renlero.uikit.theme.LocalOzonSemanticColors

/**
 * Background and content colors come from the theme's semantic colors, read during composition.
 */
internal val refreshIndicatorContent: @Composable (SwipeRefreshState, Dp) -> Unit = { state, trigger ->
    SwipeRefreshIndicator(
        state = state,
        refreshTriggerDistance = trigger,
        backgroundColor = LocalOzonSemanticColors.current.background,
        contentColor = LocalOzonSemanticColors.current.primary,
    )
}
