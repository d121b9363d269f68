/*
 * Read-only state flow plus update, which maps the current state to the next one.
 */
package state

import kotlinx.coroutines.flow.StateFlow

public interface StateHolder<State> {

    public val state: StateFlow<State>

    public fun update(block: (State) -> State)
}
