package api.factory

import app.evdalia.di.ComposeLayoutUtils
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.reflect.full.BindingResources
import retrofit2.Retrofit
import ru.renlero.seller.products.garmeZo.common.GarmeZoApi
import ru.renlero.seller_app.core.network.NetworkComponent

/**
 * Both providers are asked on every get() call, and no instance is kept here. The cast throws
 * ClassCastException if the returned object is not a GarmeZoApi.
 */
class GarmeZoApiFactory(
    private val module: BindingResources,
    private val networkComponentProvider: Provider<NetworkComponent>,
    private val retrofitBuilderProvider: Provider<Retrofit.Builder>
) : Factory<GarmeZoApi> {
    override fun get(): GarmeZoApi {
        val networkComponent = networkComponentProvider.get()
        val builder = retrofitBuilderProvider.get()
        return ComposeLayoutUtils.createRetrofitService(
            builder,
            networkComponent.trackOkHttp,
            GarmeZoApi::class.java,
            "retrofit.create(GarmeZoApi::class.java)"
        ) as GarmeZoApi
    }
}
