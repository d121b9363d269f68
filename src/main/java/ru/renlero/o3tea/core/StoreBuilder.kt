/*
 * Mutable settings gathered before building a store: an initial-state provider, reducer, effect
 * handler, event subscriptions, interceptors, listeners and an error handler. The provider,
 * reducer and effect handler stay null until assigned, and the lists start empty.
 */
package ru.renlero.o3tea.core

import app.mvi.Dispatcher
import app.mvi.MessageEffect
import app.mvi.Reducer
import app.mvi2.Effect
import app.mvi2.EffectHandler
import app.mvi2.Event
import app.mvi2.FilteredEffectHandler
import app.mvi2.Interceptor
import kotlinx.coroutines.Dispatchers

open class StoreBuilder<TState, TMessage, TEffect: Effect>
{
    var initialStateProvider: (() -> Update<TState>)? = null
    var reducer: Reducer<TMessage, TState>? = null
    var effectHandler: EffectHandler<TMessage, out TEffect>? = null
    var subscriptions: List<FilteredEffectHandler<out Event>> = emptyList()

    init {
        // Make sure the default and main dispatchers are initialised
        Dispatchers.Default
        Dispatchers.Main.immediate
    }

    /**
     * By default every error is rethrown, so failures surface instead of being swallowed.
     */
    var errorHandler: MessageEffect<TMessage> = MessageEffect { processor, msg, e, context ->
        throw e
    }

    var interceptors: List<Interceptor> = emptyList()
    var listeners: List<Dispatcher> = emptyList()

    fun setInitialState(initialState: () -> TState) {
        // initialState is called each time the provider runs, and the starting Update always
        // carries no effects.
        this.initialStateProvider = {
            Update(initialState(), emptySet())
        }
    }

}
