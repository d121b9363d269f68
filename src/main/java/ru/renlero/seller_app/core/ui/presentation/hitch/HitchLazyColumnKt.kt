package ru.renlero.seller_app.core.ui.presentation.hitch

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.accompanist.swiperefresh.SwipeRefreshState

import visibility2.VisibilityListener

/**
 * Lazy column that tracks hitches. With [hitchEnabled] it uses [P2RAwareHitchTrackingComposable],
 * otherwise it remembers the last [LazyListState.canScrollForward] value of [state] and reports its changes to [VisibilityListener].
 * */
@Composable
fun HitchLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    swipeRefreshState: SwipeRefreshState? = null,
    hitchEnabled: Boolean = false,
    content: LazyListScope.() -> Unit
) {

    // swipeRefreshState is read only in this branch. Otherwise it is ignored.
    if (hitchEnabled) {
        P2RAwareHitchTrackingComposable(
            scrollState = state,
            swipeRefreshState = swipeRefreshState,
        )
    } else {
        // Starts at false. This value lives only while the else branch is composed, so turning
        // hitchEnabled on and off again resets it to false.
        val canContinueLoading = remember { mutableStateOf(false) }
        // Reports only on a change. For example, if canScrollForward is true at first composition,
        // onDisappear fires once. It stays silent while it stays true, and onAppear fires once when
        // it turns false.
        if (canContinueLoading.value != state.canScrollForward) {
            canContinueLoading.value = state.canScrollForward
            if (state.canScrollForward) VisibilityListener.onDisappear() else VisibilityListener.onAppear()
        }
    }

    // The tracking above does not alter what LazyColumn receives. All other arguments pass
    // straight through.
    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        flingBehavior = flingBehavior,
        content = content,
    )
}
