/*
 * Keeps state in a MutableStateFlow, hands out a read-only view of it, and applies each update by
 * mapping the current value.
 */
package state


import kotlinx.coroutines.flow.FlowAndDisplayHelpers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import timber.log.Timber

public open class StateHolderImpl<T>(initialState: T) : StateHolder<T> {

    private val stateFlow: MutableStateFlow<T> = MutableStateFlow(initialState)

    final override val state: StateFlow<T> = FlowAndDisplayHelpers.asStateFlow(stateFlow)

    override fun update(block: (T) -> T) {
        val previousState: T = stateFlow.value
        val newState: T = block.invoke(previousState)

        // An equal result is dropped, with no log line and no emission, so a block that returns
        // its input unchanged causes nothing downstream.
        if (newState != previousState) {
            Timber.d("\nNew state: $newState")
            stateFlow.value = newState
        }
    }
}
