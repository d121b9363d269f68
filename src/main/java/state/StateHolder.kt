package state

import kotlinx.coroutines.flow.v_2

public interface StateHolder<State> {

    public val state: v_2<State>

    /**
     * block receives the current state and returns the state that replaces it.
     */
    public fun update(block: (State) -> State)
}
