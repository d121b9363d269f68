/*
 * Wraps LazyColumn so that scrolling drives the shared HitchFrameMonitor. When a scroll starts, a
 * new HitchSession is installed and the monitor's frame callback is posted again to the
 * Choreographer. When the scroll ends, stopTracing is called. Every other parameter is handed to
 * LazyColumn unchanged.
 */
package ru.renlero.seller_app.common.presentation.hitch

import android.view.Choreographer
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
import hitch.HitchFrameMonitor
import hitch.HitchSession

@Composable
fun HitchLazyColumn(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    reverseLayout: Boolean = false,
    verticalArrangement: Arrangement.Vertical = if (!reverseLayout) Arrangement.Top else Arrangement.Bottom,
    horizontalAlignment: Alignment.Horizontal = Alignment.Start,
    flingBehavior: FlingBehavior = ScrollableDefaults.flingBehavior(),
    content: LazyListScope.() -> Unit
) {
    // Tracing is only toggled when the scroll state actually changes
    val isScrolling = remember { mutableStateOf(false) }
    // Reading isScrollInProgress during composition makes this composable recompose when scrolling
    // starts or stops. Updating the remembered flag first means later recompositions see no
    // difference and do not repeat the same transition.
    if (isScrolling.value != state.isScrollInProgress) {
        isScrolling.value = state.isScrollInProgress
        when(state.isScrollInProgress) {
            // A session is started only when startTime is not -1L. Otherwise only the remembered
            // flag changes, and nothing is posted.
            true -> if (HitchFrameMonitor.startTime != -1L) {
                val choreographer = Choreographer.getInstance()
                val frameCallback = HitchFrameMonitor.frameCallback
                // removeFrameCallback drops every pending instance of this callback. Removing it
                // before posting therefore leaves exactly one registration, even if an earlier
                // post has not run yet.
                choreographer.removeFrameCallback(frameCallback)
                Choreographer.getInstance().postFrameCallback(frameCallback)
                HitchFrameMonitor.session = HitchSession()
            }
            // stopTracing runs on every scroll end, including ends whose matching start posted
            // nothing because startTime was -1L.
            false -> HitchFrameMonitor.stopTracing()
        }
    }

    LazyColumn(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        reverseLayout = reverseLayout,
        verticalArrangement = verticalArrangement,
        horizontalAlignment = horizontalAlignment,
        flingBehavior = flingBehavior,
        content = content
    )
}
