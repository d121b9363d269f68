package state

import androidx.lifecycle.ViewModel


import kotlinx.coroutines.flow.MutableStateFlow

// The constructor argument is accepted but not used; the state always starts as null.
public abstract class StateViewModel<State>(initialState: Any?) : ViewModel() {

    public constructor() : this(null)

    /**
     * The state is typed State? because it starts as null, so every reader must handle null.
     */
    public val state: MutableStateFlow<State?> = MutableStateFlow(null)
}
