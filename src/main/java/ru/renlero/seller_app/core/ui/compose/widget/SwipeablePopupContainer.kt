/*
 * Slides content vertically between a shown position and a hidden position one container height
 * away, above or below depending on location. The parent drives it through stateToAnimate, and an
 * effect animates the swipe state toward that value. The user can also drag it while it is shown.
 * Both a tap on the resting shown popup and the end of any drag call onClick.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.animation.core.FlatEndCubicBezierEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

/**
 * Easing curve used by the tween for every animated move of the swipe state.
 */
val swipeSpec = FlatEndCubicBezierEasing(1.0f, 0.1f, 0.1f)

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeablePopupContainer(
    stateToAnimate: PopupState,
    modifier: Modifier = Modifier,
    location: SwipeablePopupContainerLocation = SwipeablePopupContainerLocation.TOP,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Shared with swipeable so that the collector below can observe drag start and stop events.
    val interactionSource = remember { MutableInteractionSource() }
    val swipeableState = rememberSwipeableState(
        initialValue = PopupState.HIDDEN,
        animationSpec = tween(easing = swipeSpec)
    )
    // Taps are handled only when the popup rests at SHOWN; while animating or hidden, taps are
    // left unhandled.
    val clickableModifier = if (
        swipeableState.currentValue == PopupState.SHOWN &&
        !swipeableState.isAnimationRunning
    ) Modifier.composed {
        clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = null,
            enabled = true
        ) { onClick?.invoke() }
    } else Modifier

    // Collapses the box to zero size once it rests hidden, so the off-screen content takes no
    // layout space; during animation it keeps its size.
    val sizeModifier = if (
        swipeableState.currentValue == PopupState.HIDDEN &&
        !swipeableState.isAnimationRunning
    ) Modifier.size(0.dp) else Modifier

    BoxWithConstraints(modifier) {
        // Container height in pixels, which is the travel distance between the two anchors.
        val maxHeight = with(LocalDensity.current) { maxHeight.toPx() }
        // With a height of 800 px, the hidden anchor gives y = -800 (above the container) for TOP
        // and y = 800 (below it) for BOTTOM.
        val maxOffset = when (location) {
            SwipeablePopupContainerLocation.TOP -> -swipeableState.offset.value
            SwipeablePopupContainerLocation.BOTTOM -> swipeableState.offset.value
        }
        val anchors = mapOf(
            0.0f to PopupState.SHOWN,
            maxHeight to PopupState.HIDDEN
        )
        // reverseDirection for TOP makes an upward drag increase the offset toward the hidden
        // anchor.
        val mod = Modifier
            .swipeable(
                state = swipeableState,
                anchors = anchors,
                orientation = Orientation.Vertical,
                enabled = swipeableState.currentValue == PopupState.SHOWN,
                reverseDirection = location == SwipeablePopupContainerLocation.TOP,
                interactionSource = interactionSource
            )
            .offset { IntOffset(0, maxOffset.roundToInt()) }
            .then(clickableModifier)
            .then(sizeModifier)

        Box(mod, contentAlignment = Alignment.TopStart) { content() }
    }
    // Swipe interactions of the popup also trigger the callback
    val currentOnClick = rememberUpdatedState(onClick)
    // Keyed on Unit, so a single collector lives for the whole composition and reads the latest
    // onClick.
    LaunchedEffect(Unit) {
        interactionSource.interactions.collect {
            if (it is DragInteraction.Stop) {
                currentOnClick.value?.invoke()
            }
        }
    }
    // Restarts for each new stateToAnimate and skips animating when the state already matches.
    LaunchedEffect(stateToAnimate) {
        if (swipeableState.currentValue != stateToAnimate) {
            swipeableState.animateTo(stateToAnimate)
        }
    }
}
