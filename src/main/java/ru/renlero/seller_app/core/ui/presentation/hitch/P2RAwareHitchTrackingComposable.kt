/*
 * Feeds a scroll state's progress flag and an optional swipe-refresh flag into a
 * HitchTrackingCollector while this composable stays composed.
 */
package ru.renlero.seller_app.core.ui.presentation.hitch

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import com.google.accompanist.swiperefresh.SwipeRefreshState

@Composable
fun P2RAwareHitchTrackingComposable(
    scrollState: ScrollableState,
    swipeRefreshState: SwipeRefreshState?
) {
    // Keyed on Unit, so the effect starts once and keeps the first-composition states; a null
    // swipeRefreshState counts as never refreshing.
    LaunchedEffect(key1 = Unit) {
        snapshotFlow {
            scrollState.isScrollInProgress to (swipeRefreshState?.isRefreshing ?: false)
        }
            .collect(HitchTrackingCollector())
    }
}
