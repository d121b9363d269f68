package ru.renlero.seller_app.core.ui.compose.utils

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.pointerInput

fun Modifier.disableMultitouch(): Modifier {
    return pointerInput(Unit) {
        awaitEachGesture {
            // Wait for at least one pointer to press down, and set first contact position
            val down = awaitFirstDown(requireUnconsumed = false)
            do {
                //This PointerEvent contains details including
                // event, id, position and more
                val event: PointerEvent = awaitPointerEvent()

                // consume the children's touch events
                if (event.changes.size > 1) event.changes.forEach {
                    // While more than one pointer is down, every change is consumed so children see no multitouch.
                    it.consume()
                }

            } while (event.changes
                    .any { it.id != down.id && it.pressed }
            )
        }
    }
}
