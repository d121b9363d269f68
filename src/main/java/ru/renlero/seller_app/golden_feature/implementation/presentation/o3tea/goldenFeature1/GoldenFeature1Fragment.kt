/*
 * Hosts the screen and builds its store, which starts from a view state with counter 0. The
 * reducer and effect handler come from the component that the injection provider returns for this
 * fragment and scope. ScreenWrapper turns the store's state flow into Compose state and sends the
 * screen's messages back to the store.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import injection.InjectionRegistry
import ru.renlero.seller.core.tea.di.StoreComponent
import ru.renlero.seller.core.tea.di.buildStore
import ru.renlero.seller_app.core.base.TeaFragment

class GoldenFeature1Fragment : TeaFragment() {
    val stateStore by buildStore("") {
        setInitialState { GoldenFeature1ViewState(0) }

        val provider = InjectionRegistry.Holder.provider
        // Each handler is looked up by class in the component's map. A missing entry gives null,
        // and the cast then throws.
        reducer = (provider.getComponent(this@GoldenFeature1Fragment, scope) as StoreComponent)
            .msgHandlers()[GoldenFeature1Msg.Handler1::class.java]?.get() as GoldenFeature1Msg.Handler1
        effectHandler = (provider.getComponent(this@GoldenFeature1Fragment, scope) as StoreComponent)
            .effectHandlers()[GoldenFeature1Effect.Handler::class.java]?.get() as GoldenFeature1Effect.Handler
    }

    @Composable
    override fun ScreenWrapper() {
        val state by stateStore.stateFlow.collectAsState()

        GoldenFeatureScreen(state = state, onMessage = stateStore::onMessage)
    }
}
