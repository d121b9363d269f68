package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntOffset
import kotlin.math.roundToInt

/**
 * Shows a bradelin (a notification bar) that the user swipes up to dismiss. Once it has been swiped
 * out, onDismiss is called, and the caller drops the item it came from. key gives every item its
 * own swipe state, so a new item is shown again even when it looks the same as the dismissed one.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeableBradeLinContainer(
    key: Any?,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit,
    content: @Composable () -> Unit,
) {
    key(key) {
        val swipeableState = rememberSwipeableState(initialValue = BradeLinState.SHOWN)
        var heightPx by remember { mutableFloatStateOf(0f) }
        // Until the bar is measured there is nowhere to swipe it to, so it only has the shown anchor.
        val anchors = if (heightPx > 0f) {
            mapOf(0f to BradeLinState.SHOWN, -heightPx to BradeLinState.HIDDEN)
        } else {
            mapOf(0f to BradeLinState.SHOWN)
        }

        Box(
            modifier = modifier
                .onSizeChanged { heightPx = it.height.toFloat() }
                .swipeable(
                    state = swipeableState,
                    anchors = anchors,
                    orientation = Orientation.Vertical,
                    thresholds = { _, _ -> FractionalThreshold(0.3f) },
                )
                .offset { IntOffset(0, swipeableState.offset.value.roundToInt()) }
        ) {
            content()
        }

        LaunchedEffect(swipeableState.currentValue) {
            if (swipeableState.currentValue == BradeLinState.HIDDEN) {
                onDismiss()
            }
        }
    }
}
