/*
 * Draws the pull-to-refresh indicator for the review detail screen. The swipe state and trigger
 * distance come from the caller, and the colors come from the current theme's semantic colors.
 */
package ru.renlero.seller_app.reviews.presentation.detail

import androidx.compose.runtime.Composable
import com.google.accompanist.swiperefresh.SwipeRefreshIndicator
import com.google.accompanist.swiperefresh.SwipeRefreshState
import androidx.compose.ui.unit.Dp
import ru.renlero.uikit.theme.LocalOzonSemanticColors

internal object ReviewDetailSwipeRefreshIndicatorLambda {
    @Composable
    operator fun invoke(
        state: SwipeRefreshState,
        triggerDistance: Dp,
    ) {
        // The theme background color fills the indicator's background, and the accent color is
        // used for its content.
        SwipeRefreshIndicator(
            state = state,
            refreshTriggerDistance = triggerDistance,
            backgroundColor = LocalOzonSemanticColors.current.backgroundColor(),
            contentColor = LocalOzonSemanticColors.current.accentColor(),
        )
    }
}
