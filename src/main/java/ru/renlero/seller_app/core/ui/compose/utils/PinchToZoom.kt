/*
 * Scales its content with a pinch gesture and toggles it with a double tap. detectZoom handles one
 * gesture at a time. It multiplies per-event zoom ratios together until the pinch moves past the
 * touch slop. After that it hands each event's ratio to a callback and consumes the pointer
 * changes that moved. PinchToZoomLayout multiplies its remembered zoom by each ratio, clamps the
 * result to [minZoom, maxZoom], animates toward it and applies it through graphicsLayer. The
 * caller's modifier is chained after the scaling, so it acts within the scaled layer.
 */
package ru.renlero.seller_app.core.ui.compose.utils

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculateCentroidSize
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.input.pointer.positionChanged
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.coroutineScope

private suspend fun PointerInputScope.detectZoom(onZoom: (Float) -> Unit) = coroutineScope {
    forEachGesture {
        awaitPointerEventScope {
            // Product of all ratios since the first down, used only for the slop test; it restarts
            // at 1 for each new gesture.
            var zoomInternal = 1f
            var pastTouchSlop = false
            val touchSlop = viewConfiguration.touchSlop

            awaitFirstDown()
            var pointerEvent: PointerEvent = awaitPointerEvent()

            while (true) {
                val canceled =
                    pointerEvent.changes.any { it.isConsumed }
                if (!canceled) {
                    val zoomChange = pointerEvent.calculateZoom()

                    if (!pastTouchSlop) {
                        zoomInternal *= zoomChange

                        // Zoom is reported only once the pinch has moved beyond the touch slop
                        val centroidSize = pointerEvent.calculateCentroidSize(false)
                        // Example: a cumulative zoom of 1.1 with a centroid size of 100 px gives
                        // 0.1 × 100 = 10 px of motion, which passes a touch slop of 8 px.
                        val zoomMotion = abs(1 - zoomInternal) * centroidSize
                        if (zoomMotion > touchSlop) {
                            pastTouchSlop = true
                        }
                    }

                    if (pastTouchSlop) {
                        // A ratio of exactly 1 means no scale change, so the callback is skipped
                        // and the changes are left unconsumed.
                        if (zoomChange != 1f) {
                            onZoom(zoomChange)
                            pointerEvent.changes.forEach {
                                if (it.positionChanged()) {
                                    it.consume()
                                }
                            }
                        }
                    }
                }

                val event = pointerEvent
                // The loop ends when another handler consumed a change or every pointer has
                // lifted.
                if (canceled || !event.changes.any { it.pressed }) {
                    break
                }
                pointerEvent = awaitPointerEvent()
            }
        }
    }
}

@Composable
fun PinchToZoomLayout(
    modifier: Modifier = Modifier,
    minZoom: Float = 0.5f,
    maxZoom: Float = 3f,
    content: @Composable BoxScope.() -> Unit
) {
    var zoom by remember { mutableStateOf(1f) }
    val animatedZoom by animateFloatAsState(zoom)
    // The stored zoom stays within the limits, and the drawn scale is clamped as well.
    val scale = max(minZoom, min(maxZoom, animatedZoom))

    Box(
        modifier = Modifier
            .pointerInput(1) {
                // Example with defaults: zoom 2.5 times ratio 1.5 gives 3.75, which is clamped to
                // 3.
                detectZoom { zoom = max(minZoom, min(maxZoom, zoom * it)) }
            }
            .pointerInput(2) {
                detectTapGestures(
                    onDoubleTap = {
                        zoom = if (zoom == 1f) 2f else 1f
                    }
                )
            }
            .graphicsLayer(
                scaleX = scale,
                scaleY = scale,
            )
            .then(modifier)
    ) {
        content()
    }
}
