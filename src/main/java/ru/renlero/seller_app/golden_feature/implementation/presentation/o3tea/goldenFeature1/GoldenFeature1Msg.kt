/*
 * Defines the feature's messages and the reducer that turns a message and the current
 * GoldenFeature1ViewState into an Update holding the next state and a set of effects.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature1

import mvi.Handler
import ru.renlero.o3tea.core.Update
import ru.renlero.seller.core.tea.effects.NavEffect

internal sealed class GoldenFeature1Msg {

    class Handler1 : Handler<GoldenFeature1Msg, GoldenFeature1ViewState>() {
        override fun reduce(msg: GoldenFeature1Msg, state: GoldenFeature1ViewState): Update<GoldenFeature1ViewState, Any> {
            // The when has no else branch, so a new subtype needs its own branch here; PageLoaded
            // only clears isLoading, and ItemClick drops the first equal string from items, then
            // asks for LoadList.
            return when (msg) {
                Increment -> Update(state.copy(counter = state.counter + 1), emptySet())
                is PageLoaded -> Update(state.copy(isLoading = false), emptySet())
                is ItemClick -> Update(
                    state.copy(items = state.items - msg.item),
                    setOf(GoldenFeature1Effect.LoadList())
                )
                Back -> Update(state, setOf(NavEffect.Back))
            }
        }
    }
}
