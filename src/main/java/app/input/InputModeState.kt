/*
 * Keeps the current InputMode in Compose mutable state, so reads of inputMode during composition
 * are tracked by Compose snapshots.
 */
package app.input

import androidx.compose.runtime.mutableStateOf

/**
 * Состояние InputMode
 */
class InputModeState(initialMode: InputMode, private val onChange: (new: InputMode) -> Boolean) :
    InputModeSource {

    private val state = mutableStateOf(initialMode)

    override val inputMode: InputMode
        get() = state.value
}
