/*
 * Lets at most maxPointers pointers act in each gesture by consuming the changes of any extra
 * pointers for as long as the gesture lasts. It runs as a suspend lambda over PointerInputScope
 * and loops gesture by gesture, reading events until no pointer is pressed or the coroutine is no
 * longer active.
 */
package ru.renlero.seller_app.core.ui.compose.utils

import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive

internal class DisableMultitouchGesture(private val maxPointers: Int) :
    suspend (PointerInputScope) -> Unit {

    override suspend fun invoke(scope: PointerInputScope) {
        scope.forEachGesture {
            // The context is captured outside awaitPointerEventScope so that the loop can check
            // whether the gesture coroutine is still active.
            val context = coroutineContext
            awaitPointerEventScope {
                var currentEvent = awaitPointerEvent()
                while (true) {
                    val changes = currentEvent.changes
                    // Pointers beyond the allowed count are consumed so nothing else reacts to them.
                    if (changes.size > maxPointers) {
                        // With maxPointers 2 and four changes, drop(2) leaves the third and fourth
                        // to be consumed, so the list order decides which pointers are kept.
                        val down = changes.drop(maxPointers)
                        down.forEach { change ->
                            change.consume()
                        }
                    }
                    if (changes.any { it.pressed } && context.isActive) {
                        currentEvent = awaitPointerEvent()
                    } else {
                        break
                    }
                }
            }
        }
    }
}
