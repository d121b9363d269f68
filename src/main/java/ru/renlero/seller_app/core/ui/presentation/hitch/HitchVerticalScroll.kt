package ru.renlero.seller_app.core.ui.presentation.hitch

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.swiperefresh.SwipeRefreshState

/**
 * Vertical scroll that tracks hitches:
 * tracking starts when the user starts scrolling and stops when scrolling ends.
 * */
fun Modifier.hitchVerticalScroll(
    scrollState: ScrollState,
    enabled: Boolean = true,
    flingBehavior: FlingBehavior? = null,
    reverseScrolling: Boolean = false,
    swipeRefreshState: SwipeRefreshState? = null,
    showLoading: Boolean = false,
): Modifier = composed {
    // While showLoading is true, the tracking composable leaves composition and its LaunchedEffect
    // is cancelled. Once it turns false again, tracking relaunches with a fresh collector.
    if (!showLoading) {
        P2RAwareHitchTrackingComposable(scrollState, swipeRefreshState)
    }
    // composed is what lets this modifier call a composable. Scrolling itself is plain
    // verticalScroll with the same arguments.
    verticalScroll(scrollState, enabled, flingBehavior, reverseScrolling)
}
