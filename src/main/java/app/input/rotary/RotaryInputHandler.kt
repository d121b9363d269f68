/*
 * Modifier node contract with two Boolean-returning hooks for rotary scroll events.
 */
package app.input.rotary

import androidx.compose.ui.node.DelegatableNode

interface RotaryInputHandler: DelegatableNode {

    fun onPreRotaryScrollEvent(event: RotaryScrollEvent): Boolean

    fun onRotaryScrollEvent(event: RotaryScrollEvent): Boolean
}
