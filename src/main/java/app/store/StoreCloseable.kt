/*
 * Closes the owner binding's state store by passing it to e0_2.b.
 */
package app.store

import app.mvi2.Effect

import java.io.Closeable

import kotlinx.coroutines.e0_2

class StoreCloseable<TState : Any, TMessage : Any, TEffect : Effect>(
    val owner: StoreBinding<TState, TMessage, TEffect>,
) : Closeable {
    override fun close() {
        e0_2.b(owner.stateStore)
    }
}
