package returns.di

import app.evdalia.di.ComposeLayoutUtils
import dagger.internal.Factory
import retrofit2.Retrofit
import ru.renlero.seller.returns.core.api.ReturnsApi
import ru.renlero.seller_app.core.network.NetworkComponent

/**
 * Resolves both providers on every get() and builds ReturnsApi with the network component's
 * trackOkHttp rather than another client.
 */
internal class ReturnsApiFactory(
    private val networkComponentProvider: dagger.internal.Provider<NetworkComponent>,
    private val retrofitBuilderProvider: dagger.internal.Provider<Retrofit.Builder>,
) : Factory<ReturnsApi> {

    override fun get(): ReturnsApi {
        val networkComponent = networkComponentProvider.get()
        return ComposeLayoutUtils.createRetrofitService(
            retrofitBuilderProvider.get(),
            networkComponent.trackOkHttp,
            ReturnsApi::class.java,
            "retrofit.create(ReturnsApi::class.java)"
        ) as ReturnsApi
    }
}
