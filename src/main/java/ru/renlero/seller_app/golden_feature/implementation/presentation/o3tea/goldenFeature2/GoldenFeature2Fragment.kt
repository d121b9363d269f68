/*
 * Hosts a screen whose state lives in a store built from a reducer and an effect handler, both
 * looked up by class in the StoreComponent resolved for this fragment. ScreenWrapper binds the
 * navigation arguments into the store as a SetArgs message. It then collects the store's state
 * flow as Compose state and passes the current value and onMessage to PaginationScreen, so UI
 * events return to the reducer.
 */
package ru.renlero.seller_app.golden_feature.implementation.presentation.o3tea.goldenFeature2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import injection.InjectionRegistry
import ru.renlero.seller.core.tea.di.StoreComponent
import ru.renlero.seller.core.tea.di.buildStore
import ru.renlero.seller.core.tea.lifecycle.bind
import ru.renlero.seller_app.core.android.api.navigation.fragment.navArgs
import ru.renlero.seller_app.core.base.TeaFragment
import screens.FragmentScreenProvider

internal class GoldenFeature2Fragment : TeaFragment() {


    private val navArgs = navArgs(FragmentScreenProvider)

    private val stateStore by buildStore("") {
        initialState { GoldenFeature2ViewState() }
        // Casting the ?.get() result to a non-null type throws when no provider is registered for
        // the class, so a missing binding fails here instead of leaving reducer null.
        reducer = (InjectionRegistry.current.resolve(this@GoldenFeature2Fragment, injectionScope) as StoreComponent)
            .getMessageProviders()[GoldenFeature2Msg.Handler::class.java]?.get() as GoldenFeature2Msg.Handler
        effectHandler = (InjectionRegistry.current.resolve(this@GoldenFeature2Fragment, injectionScope) as StoreComponent)
            .getEffectProviders()[GoldenFeature2Effect.Handler::class.java]?.get() as GoldenFeature2Effect.Handler
    }

    private val stateStore2 by buildStore("111") {
        initialState { GoldenFeature2ViewState() }
        reducer = (InjectionRegistry.current.resolve(this@GoldenFeature2Fragment, injectionScope) as StoreComponent)
            .getMessageProviders()[GoldenFeature2Msg.Handler::class.java]?.get() as GoldenFeature2Msg.Handler
        effectHandler = (InjectionRegistry.current.resolve(this@GoldenFeature2Fragment, injectionScope) as StoreComponent)
            .getEffectProviders()[GoldenFeature2Effect.Handler::class.java]?.get() as GoldenFeature2Effect.Handler
    }

    @Composable
    override fun ScreenWrapper() {
        stateStore.bind { SetArgs(navArgs.value) }
        val viewState = stateStore.stateFlow.collectAsState()

        PaginationScreen(viewState.value, stateStore::onMessage)
    }


}
