/*
 * Wraps a list item so it can be dragged sideways to uncover action buttons drawn beneath it, and
 * can be collapsed or "teased" by the caller. A Material swipeable state holds the current anchor,
 * and three effects react to it. One reports settled anchors through onSwiped and gives haptic
 * feedback on full expansion. One collapses the item when its key appears in itemsToCollapse. One
 * plays a short teaser on request. The anchor map and the clamped offset depend on mode, and the
 * content layer is shifted by that offset over the SwipeActions layer.
 */
package ru.renlero.seller_app.core.ui.compose.widget.common.swipe

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * Контейнер, который добавляет к своему дочернему [content] возможность свайпа увеличения контента для кликов.
 *
 * @param itemsToCollapse список item, которые требуют сбросить свое состояние при изменении.
 * @param onTeaserChanged сообщает о запуске анимации тизера
 * @param teaserState команда на запуск анимации тизера, и какой стороны её выполнить
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun <T> SwipeableItemContainer(
    modifier: Modifier = Modifier,
    swipeWidth: Dp = 80.dp,
    content: @Composable () -> Unit,
    item: Pair<T, String>,
    itemsToCollapse: List<String>,
    mode: SwipeableItemMode = SwipeableItemMode.LEFT_AND_RIGHT,
    onItemCollapsed: (String) -> Unit,
    onSwiped: ((T, SwipeableItemState) -> Unit)? = null,
    onTeaserChanged: (TeaserAnimationState) -> Unit = {},
    teaserState: TeaserAnimationState = TeaserAnimationState.NONE,
    leftBackgroundColor: Color,
    leftClick: (T) -> Unit,
    leftContentColor: Color,
    leftIcon: Int,
    leftText: Int,
    rightBackgroundColor: Color,
    rightClick: (T) -> Unit,
    rightContentColor: Color,
    rightIcon: Int,
    rightText: Int
) {
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current

    val collapsedWidth = 0.dp
    // The full-expansion distance is 1.7 times the half-open width: the default 80.dp gives
    // 136.dp.
    val expandedWidth = remember { (swipeWidth.value * 1.7).dp }
    val haptic = LocalHapticFeedback.current

    val swipeableState = rememberSwipeableState(SwipeableItemState.COLLAPSED)

    // The effect restarts each time the swipe settles on a new anchor. The value is copied into a
    // local before launching, so onSwiped receives the state that triggered this run.
    LaunchedEffect(swipeableState.currentValue) {
        val currentState = swipeableState.currentValue
        scope.launch(Dispatchers.IO) {
            onSwiped?.invoke(item.first, currentState)
        }
        // Тактильный отклик при полном раскрытии
        if (currentState == SwipeableItemState.LEFT_EXPANDED || currentState == SwipeableItemState.RIGHT_EXPANDED) {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
        }
    }
    // Keyed on the whole list, so it reruns when the list changes. The item's key is item.second.
    LaunchedEffect(itemsToCollapse) {
        if (itemsToCollapse.contains(item.second)) {
            scope.launch(Dispatchers.IO) {
                swipeableState.animateTo(
                    SwipeableItemState.COLLAPSED,
                    tween(
                        durationMillis = 250,
                        easing = FastOutSlowInEasing
                    )
                )
                // This runs only after the 250 ms collapse animation has finished, so the caller
                // learns about the collapse once the item is back at rest.
                onItemCollapsed(item.second)
            }
        }
    }

    // Because the effect is keyed on teaserState, sending the same non-NONE value twice in a row
    // does not replay the teaser. NONE does nothing.
    LaunchedEffect(teaserState) {
        if (teaserState != TeaserAnimationState.NONE) {
            scope.launch(Dispatchers.IO) {
                onTeaserChanged(teaserState)
                // Only LEFT opens the left side. Every other non-NONE value opens the right side.
                val arrivedSide = when (teaserState) {
                    TeaserAnimationState.LEFT -> SwipeableItemState.LEFT_HALF_EXPANDED
                    else -> SwipeableItemState.RIGHT_HALF_EXPANDED
                }
                swipeableState.animateTo(
                    arrivedSide,
                    tween(
                        durationMillis = 250,
                        easing = FastOutSlowInEasing
                    )
                )
                // The sequence is 250 ms to half-open, a 300 ms hold, then 250 ms back, so a
                // teaser lasts about 800 ms.
                delay(300)
                swipeableState.animateTo(
                    SwipeableItemState.COLLAPSED,
                    tween(
                        durationMillis = 250,
                        easing = FastOutSlowInEasing
                    )
                )
            }
        }
    }

    // Swipeable anchors are pixel offsets, so each width is converted with the current density.
    // For example, at density 2 the defaults give 0, 160 and 272 px.
    val collapsedThreshold = with(density) { remember(collapsedWidth) { collapsedWidth.toPx() } }
    val threshold = with(density) { remember(expandedWidth) { expandedWidth.toPx() } }
    val shiftThreshold = with(density) { remember(swipeWidth) { swipeWidth.toPx() } }

    // Якоря свайпа: положительные смещения раскрывают левую сторону, отрицательные — правую
    val currentAnchors = remember(mode) {
        when (mode) {
            SwipeableItemMode.LEFT -> mapOf(
                collapsedThreshold to SwipeableItemState.COLLAPSED,
                shiftThreshold to SwipeableItemState.LEFT_HALF_EXPANDED,
                threshold to SwipeableItemState.LEFT_EXPANDED
            )
            SwipeableItemMode.RIGHT -> mapOf(
                collapsedThreshold to SwipeableItemState.COLLAPSED,
                -shiftThreshold to SwipeableItemState.RIGHT_HALF_EXPANDED,
                -threshold to SwipeableItemState.RIGHT_EXPANDED
            )
            SwipeableItemMode.LEFT_AND_RIGHT,
            SwipeableItemMode.DISABLED -> mapOf(
                collapsedThreshold to SwipeableItemState.COLLAPSED,
                shiftThreshold to SwipeableItemState.LEFT_HALF_EXPANDED,
                threshold to SwipeableItemState.LEFT_EXPANDED,
                -shiftThreshold to SwipeableItemState.RIGHT_HALF_EXPANDED,
                -threshold to SwipeableItemState.RIGHT_EXPANDED
            )
        }
    }
    // The offset is rounded to whole pixels because IntOffset takes integers.
    val anchoredOffset = swipeableState.offset.value.roundToInt()
    // The offset is clamped to the direction the mode allows, so the content can't slide past its
    // resting place the wrong way. For example, in RIGHT mode a value of +12 px is drawn as 0. In
    // DISABLED mode the content stays at 0 whatever the state holds.
    val currentOffset = when (mode) {
        SwipeableItemMode.RIGHT -> when {
            anchoredOffset > 0 -> 0
            else -> anchoredOffset
        }
        SwipeableItemMode.LEFT -> when {
            anchoredOffset < 0 -> 0
            else -> anchoredOffset
        }
        SwipeableItemMode.DISABLED -> 0
        SwipeableItemMode.LEFT_AND_RIGHT -> anchoredOffset
    }
    val backgroundColor = when (mode) {
        SwipeableItemMode.LEFT -> leftBackgroundColor
        SwipeableItemMode.RIGHT -> rightBackgroundColor
        // An offset of exactly zero counts as the left side, so a collapsed two-sided item shows
        // the left colour.
        SwipeableItemMode.LEFT_AND_RIGHT -> if (anchoredOffset >= 0) leftBackgroundColor else rightBackgroundColor
        SwipeableItemMode.DISABLED -> leftBackgroundColor
    }

    // The outer Box receives the drag gesture and paints the side colour behind everything.
    // Setting enabled to false in DISABLED mode stops the drag gesture.
    Box(
        modifier = modifier
            .swipeable(
                state = swipeableState,
                anchors = currentAnchors,
                orientation = Orientation.Horizontal,
                enabled = mode != SwipeableItemMode.DISABLED
            )
            .fillMaxWidth()
            .wrapContentHeight()
            .background(backgroundColor),
        contentAlignment = Alignment.Center
    ) {
        // It is declared before the content, so it is drawn underneath. It receives the
        // already-chosen backgroundColor rather than the separate left and right colours.
        SwipeActions(
            item.first,
            leftClick,
            rightClick,
            swipeWidth,
            leftIcon,
            leftText,
            backgroundColor,
            leftContentColor,
            rightIcon,
            rightText,
            rightContentColor
        )
        // This layer is drawn last and moved by currentOffset, which uncovers the actions behind
        // it as the item slides.
        Box(
            Modifier
                .offset {
                    IntOffset(
                        currentOffset,
                        0
                    )
                }
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            content()
        }
    }
}
