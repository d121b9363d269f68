/*
 * Modifier node that answers both rotary hooks through replaceable lambdas and returns false when
 * a lambda is null. The constructor sets only the main lambda, so the pre-hook answers false until
 * it is assigned.
 */
package app.input.rotary

import androidx.compose.ui.Modifier

class RotaryInputNode(
    onRotaryScrollEvent: ((RotaryScrollEvent) -> Boolean)?
): Modifier.Node(), RotaryInputHandler {

    var onRotaryScrollEvent: ((RotaryScrollEvent) -> Boolean)? = onRotaryScrollEvent
    var onPreRotaryScrollEvent: ((RotaryScrollEvent) -> Boolean)? = null

    override fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        return onPreRotaryScrollEvent?.invoke(event)?:false
    }

    override fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean {
        return onRotaryScrollEvent?.invoke(event)?:false
    }
}
