/*
 * Reports pointer activity through onSwipe while letting only one pointer act in each gesture.
 * onSwipe fires once as each gesture begins, then again after each event in which some pointer is
 * still pressed, and extra pointers are consumed on every event.
 */
package ru.renlero.seller_app.core.ui.compose.utils

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

public class NoMultitouchSwipeGesture(private val onSwipe: Function0<Unit>) :
    suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        return scope.forEachGesture {
            val context = coroutineContext
            awaitPointerEventScope {
                // This call runs before the first event arrives, so even a gesture that is only a
                // single release calls onSwipe once.
                onSwipe.invoke()
                var currentEvent = awaitPointerEvent()
                while (true) {
                    val changes = currentEvent.changes
                    // Only the first pointer is kept; every additional one is consumed.
                    if (changes.size > 1) {
                        val down = changes.drop(1)
                        down.forEach { change ->
                            change.consume()
                        }
                    }
                    // Because onSwipe runs before each wait, a gesture with three pressed events
                    // and then a final release calls it four times in total.
                    if (changes.any { it.pressed } && context.isActive) {
                        onSwipe.invoke()
                        currentEvent = awaitPointerEvent()
                    } else {
                        break
                    }
                }
            }
        }
    }
}
