package app.mvi

import ru.renlero.o3tea.core.Update

/**
 * Computes a store's next state and the effects to run from a message and the current state.
 * Common messages ([Message]) go to [onUnknownMessage], which by default keeps the state and
 * runs nothing.
 */
abstract class Reducer<TMessage, TState> {
    abstract fun reduce(message: TMessage, state: TState): Update<TState>

    open fun onUnknownMessage(message: Message, state: TState): Update<TState> = Update(state, emptySet())
}
