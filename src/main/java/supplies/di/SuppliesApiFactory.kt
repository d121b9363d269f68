package supplies.di

import dagger.internal.Factory
import dagger.internal.Provider
import retrofit2.Retrofit
import ru.renlero.seller.supplies.core.api.SuppliesApi
import ru.renlero.seller_app.core.network.NetworkComponent

class SuppliesApiFactory(
    private val networkComponentProvider: Provider<NetworkComponent>,
    private val retrofitBuilderProvider: Provider<Retrofit.Builder>
) : Factory<SuppliesApi> {

    /**
     * Nothing is cached: every get() resolves both providers and builds a new Retrofit with
     * trackOkHttp as its HTTP client.
     */
    override fun get(): SuppliesApi {
        val networkComponent = networkComponentProvider.get()
        val retrofitBuilder = retrofitBuilderProvider.get()
        val retrofit = retrofitBuilder.client(networkComponent.trackOkHttp).build()
        return retrofit.create(SuppliesApi::class.java)
    }
}
