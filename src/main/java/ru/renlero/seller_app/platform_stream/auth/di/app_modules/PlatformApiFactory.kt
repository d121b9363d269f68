/*
 * Supplies the PlatformApi service to the dependency graph. Each get call asks its providers for
 * the network component and a Retrofit.Builder, then hands the builder, the component's
 * trackOkHttp client and the interface class to ComposeLayoutUtils.createRetrofitService.
 */
package ru.renlero.seller_app.platform_stream.auth.di.app_modules

import dagger.internal.Factory
import app.di.factories.RetrofitBuilderProvider
import retrofit2.Retrofit
import ru.renlero.seller_app.core.network.NetworkComponent
import ru.renlero.seller_app.platform_stream.auth.data.api.PlatformApi
import app.evdalia.di.ComposeLayoutUtils

// Returns PlatformApi service
class PlatformApiFactory(
    val networkComponentProvider: dagger.internal.Provider<NetworkComponent>,
    retrofitBuilderFactory: RetrofitBuilderProvider,
) : Factory<PlatformApi> {

    /**
     * The factory is kept typed as a Provider so get can ask it for a builder on each call.
     */
    val retrofitBuilderProvider: dagger.internal.Provider<Retrofit.Builder> = retrofitBuilderFactory

    override fun get(): PlatformApi {
        val networkComponent = networkComponentProvider.get()
        val retrofit = retrofitBuilderProvider.get()
        // Every PlatformApi call goes through the component's trackOkHttp.
        val client = networkComponent.trackOkHttp
        // The cast throws ClassCastException if the helper returns something other than a
        // PlatformApi.
        return ComposeLayoutUtils.createRetrofitService(
            retrofit,
            client,
            PlatformApi::class.java,
            "retrofit.create(PlatformApi::class.java)",
        ) as PlatformApi
    }
}
