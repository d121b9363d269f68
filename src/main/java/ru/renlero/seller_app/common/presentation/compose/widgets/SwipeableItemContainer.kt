/*
 * Wraps a row's content so it can be dragged sideways over an action area drawn beneath it,
 * snapping to anchor offsets chosen by the mode. A Material swipeable state holds the drag offset.
 * Its state changes go out through onSwipeStateChanged, and its offset drives both the content's
 * shift and onChangeSwipingItem. The caller can close this row by passing a pair whose second is
 * this item and whose first is COLLAPSED.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Easing used only by the 70 ms programmatic collapse animation below.
 */
internal val swipeEasing = CubicBezierEasing(1f, 0.7f, 0.7f, 1f)

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun <T> SwipeableItemContainer(
    item: T,
    content: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    swipeItemState: Pair<SwipeableItemState?, T?>,
    modifier: Modifier = Modifier,
    actionsWidth: Float = 80f,
    onSwipeStateChanged: ((T, SwipeableItemState) -> Unit)? = null,
    mode: SwipeableItemMode = SwipeableItemMode.LEFT_AND_RIGHT,
    enabled: Boolean = true,
    onChangeSwipingItem: (T?) -> Unit
) {

    val rigthExpanded = SwipeableItemState.RIGHT_EXPANDED
    val rightHalfExpanded = SwipeableItemState.RIGHT_HALF_EXPANDED
    val leftExpanded = SwipeableItemState.LEFT_EXPANDED
    val leftHalfExpanded = SwipeableItemState.LEFT_HALF_EXPANDED
    val collapsed = SwipeableItemState.COLLAPSED

    val focusManager = LocalFocusManager.current

    // Every proposed state is accepted because the lambda returns true. Reaching a fully expanded
    // state first drops focus from any focused input.
    val swipeableState = rememberSwipeableState(
        initialValue = collapsed,
        confirmStateChange = {
            if (it == leftExpanded || it == rigthExpanded) {
                focusManager.clearFocus()
            }
            onSwipeStateChanged?.invoke(item, it)
            true
        },
    )

    // This effect can only collapse the row: it starts when the caller's pair names this item
    // together with COLLAPSED, restarts whenever the pair changes, and animates to that state in
    // 70 ms.
    if (swipeItemState.second != null && item == swipeItemState.second && swipeItemState.first == collapsed) {
        LaunchedEffect(swipeItemState) {
            swipeItemState.first?.let {
                swipeableState.animateTo(it, tween(70, 0, swipeEasing))
            }
        }
    }


    val offsetStart = with(LocalDensity.current) { 0f.dp.toPx() }
    // Positive offsets, from dragging right, map to LEFT_* states, and negative offsets map to
    // RIGHT_*. With the default actionsWidth of 80, offsetFull is 80 dp and offsetHalf is 136 dp
    // (80 × 1.7), so offsetHalf is the larger anchor.
    val offsetHalf = with(LocalDensity.current) { (actionsWidth * 1.7).toFloat().dp.toPx() }
    val offsetFull = with(LocalDensity.current) { actionsWidth.dp.toPx() }
    val anchors =  when (mode) {
            SwipeableItemMode.LEFT_AND_RIGHT -> mapOf(
                offsetStart to collapsed,
                offsetFull to leftHalfExpanded,
                offsetHalf to leftExpanded,
                -offsetFull to rightHalfExpanded,
                -offsetHalf to rigthExpanded
            )

            SwipeableItemMode.LEFT_ONLY -> mapOf(
                offsetStart to collapsed,
                offsetFull to leftHalfExpanded,
                offsetHalf to leftExpanded,
            )

            SwipeableItemMode.RIGHT_ONLY -> mapOf(
                offsetStart to collapsed,
                -offsetFull to rightHalfExpanded,
                -offsetHalf to rigthExpanded,
            )
            // There are no anchors here; the swipe is also turned off through enabled below.
            SwipeableItemMode.DISABLED -> mapOf()
        }

    // One-sided modes clamp the offset to zero toward the side with no anchors. For example,
    // LEFT_ONLY turns -12.4 into 0 and 45.6 into 46.
    val offsetX = when (mode) {
        SwipeableItemMode.LEFT_AND_RIGHT -> swipeableState.offset.value.roundToInt()
        SwipeableItemMode.LEFT_ONLY -> if (swipeableState.offset.value < 0) 0 else {
            swipeableState.offset.value.roundToInt()
        }

        SwipeableItemMode.RIGHT_ONLY -> if (swipeableState.offset.value > 0) 0 else {
            swipeableState.offset.value.roundToInt()
        }

        SwipeableItemMode.DISABLED -> 0
    }

    // Report the item as the swiping one while it is shifted to the right
    if (swipeableState.offset.value > 0) {
        // This runs on every recomposition of the container, so while the row is dragged the
        // callback fires repeatedly, not just once per change.
        onChangeSwipingItem(item)
    } else {
        onChangeSwipingItem(null)
    }

    // IntrinsicSize.Max lets the actions, drawn first and so underneath, match the content's
    // height. The content box is shifted by offsetX to uncover them.
    Box(
        modifier = modifier
            .height(IntrinsicSize.Max)
            .swipeable(
                state = swipeableState,
                anchors = anchors,
                orientation = Orientation.Horizontal,
                enabled = (mode != SwipeableItemMode.DISABLED && enabled)
            ),
        contentAlignment = Alignment.CenterStart
    ) {
        actions()
        Box(
            modifier = Modifier.wrapContentSize().offset {
                IntOffset(offsetX, 0)
            }
        ) {
            content()
        }
    }
}
