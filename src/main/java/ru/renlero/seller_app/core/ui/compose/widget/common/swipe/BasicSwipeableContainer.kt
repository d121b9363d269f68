/*
 * Wraps content in a row that can be dragged left to show an end action, or dragged to half the
 * screen width to fire it. A swipeable state with three anchors drives the content offset. An
 * anchor state derived from that offset reports this row to a shared SwipeStateStore. Effects snap
 * the row back after a full swipe, when the list starts scrolling, or when the store marks this
 * row's key false.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common.swipe

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import ru.renlero.uikit.theme.OzonTheme
import java.util.LinkedHashMap
import java.util.UUID
import kotlin.math.roundToInt

@OptIn(ExperimentalMaterialApi::class)
@Suppress("LongParameterList")
@Composable
fun BasicSwipeableContainer(
    endAction: SwipeAction,
    scrollableState: ScrollableState,
    swipeableElementsState: SwipeStateStore,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // A random key, remembered across recompositions, that names this row in
    // swipeableElementsState.
    val uniqueSwipeableKey = remember { UUID.randomUUID() }

    val screenConfiguration = LocalConfiguration.current
    val hapticFeedback = LocalHapticFeedback.current
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()

    val interactionSource = remember { MutableInteractionSource() }
    val isSwiped = remember { mutableStateOf(false) }

    // Records whether the settled target is SWIPED and always returns true, so every anchor change
    // is accepted.
    val swipeableState = rememberSwipeableState(
        initialValue = SwipeableAnchorState.DEFAULT,
        confirmStateChange = {
            isSwiped.value = it == SwipeableAnchorState.SWIPED
            true
        }
    )
    // Becomes true as soon as the content leaves offset 0, so the action widget is composed only
    // while part of it can show.
    val hasActionVisible: State<Boolean> = remember { derivedStateOf { swipeableState.offset.value != 0f } }

    // Sets the anchors in pixels: 0 is DEFAULT, minus the action width is REVEAL and minus half
    // the screen width is SWIPED. For example, an 80dp action on a 400dp screen at density 2 gives
    // REVEAL at -160 and SWIPED at -400. The anchors are recomputed only when actionWidth changes.
    // The reverse map is used to look up the offset for each state.
    val (anchors: Map<Float, SwipeableAnchorState>, revAnchors: Map<SwipeableAnchorState, Float>) = remember(endAction.actionWidth) {
        val actionWidthValue = with(density) { endAction.actionWidth.toPx() }
        val swipedWidthValue = with(density) { with(screenConfiguration) { (screenWidthDp / 2).dp.toPx() } }

        val map = mapOf(
            0f to SwipeableAnchorState.DEFAULT,
            -actionWidthValue to SwipeableAnchorState.REVEAL,
            -swipedWidthValue to SwipeableAnchorState.SWIPED,
        )
        map to map.entries.associateTo(LinkedHashMap()) { (key, value) -> value to key }
    }

    val offsetBased: State<SwipeableAnchorState> = remember(revAnchors) {
        derivedStateOf {
            // Clamps positive offsets to 0. An offset of -200 is not <= -400 but is <= -160, so it
            // maps to REVEAL. A missing anchor falls back to 0f.
            with(swipeableState.offset.value.roundToInt().let { if (it > 0) 0 else it }) {
                when {
                    this <= (revAnchors[SwipeableAnchorState.SWIPED] ?: 0f) -> SwipeableAnchorState.SWIPED
                    this <= (revAnchors[SwipeableAnchorState.REVEAL] ?: 0f) -> SwipeableAnchorState.REVEAL
                    else -> SwipeableAnchorState.DEFAULT
                }
            }
        }
    }

    // After a full swipe, this animates the row back, clears the flag so the effect does not fire
    // again, and runs the action once.
    LaunchedEffect(isSwiped.value) {
        if (isSwiped.value) {
            scope.launch { swipeableState.animateTo(targetValue = SwipeableAnchorState.DEFAULT) }
            isSwiped.value = false
            endAction.onAction()
        }
    }

    // Collection restarts whenever a different scrollableState is passed. The start of any scroll
    // closes this row.
    LaunchedEffect(scrollableState) {
        snapshotFlow { scrollableState.isScrollInProgress }.collect {
            if (it) {
                scope.launch { swipeableState.animateTo(targetValue = SwipeableAnchorState.DEFAULT) }
            }
        }
    }

    // This is read during composition so that the effect below restarts when this row's entry
    // changes. Only an explicit false closes the row; a missing entry does not.
    val isUuidSwiped = swipeableElementsState.getStates().value[uniqueSwipeableKey]
    LaunchedEffect(isUuidSwiped) {
        if (swipeableElementsState.getStates().value[uniqueSwipeableKey] == false) scope.launch { swipeableState.animateTo(targetValue = SwipeableAnchorState.DEFAULT) }
    }

    // Keyed on the derived state, so it runs only on transitions. DEFAULT removes this key from
    // the store, REVEAL selects it, and SWIPED only gives haptic feedback.
    LaunchedEffect(offsetBased.value) {
        when (offsetBased.value) {
            SwipeableAnchorState.DEFAULT -> {
                swipeableElementsState.remove(uniqueSwipeableKey)
            }

            SwipeableAnchorState.REVEAL -> {
                swipeableElementsState.select(uniqueSwipeableKey)
            }

            SwipeableAnchorState.SWIPED -> {
                hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
            }
        }
    }

    // A target of SWIPED needs the full distance (fraction 1f), while other targets need 0.7. A
    // velocity threshold of Int.MAX_VALUE dp stops a fast fling from changing the state.
    Box(
        modifier = modifier
            .swipeable(
                state = swipeableState,
                anchors = anchors,
                thresholds = { _, to ->
                    FractionalThreshold(if (to == SwipeableAnchorState.SWIPED) 1f else 0.7f)
                },
                orientation = Orientation.Horizontal,
                velocityThreshold = Int.MAX_VALUE.dp
            )
            .fillMaxWidth()
            .background(endAction.backgroundColor)
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) {
                // A tap on the revealed background closes the row and runs the action.
                scope.launch { swipeableState.animateTo(targetValue = SwipeableAnchorState.DEFAULT) }
                endAction.onAction()
            },
        contentAlignment = Alignment.CenterEnd
    ) {
        if (hasActionVisible.value) {
            endAction.actionWidget(this)
        }

        Box(
            modifier = Modifier
                .offset {
                    IntOffset(
                        x = with(swipeableState.offset.value.roundToInt()) {
                            // Keeps the content from moving right of its resting place.
                            if (this > 0)0 else this
                        },
                        y = 0
                    )
                }
                .fillMaxWidth()
                .clickable { if (swipeableElementsState.getStates().value.isNotEmpty()) swipeableElementsState.deselectAll() else onClick() }
        ) { content() }
    }
}

@Preview
@Composable
private fun BasicSwipeableContainerPreview() {
    // The preview shows only an empty theme.
    OzonTheme {
    }
}
