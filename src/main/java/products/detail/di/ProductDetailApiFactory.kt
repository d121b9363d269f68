/*
 * Supplies ProductDetailApi instances: each get pulls a network component and a Retrofit builder
 * from providers, sets the component's trackOkHttp client and creates the interface.
 */
package products.detail.di

import dagger.internal.Factory
import di.component2.ProductsComponent
import dagger.internal.Provider
import kotlinx.coroutines.sync.CommonHelpers
import retrofit2.Retrofit
import ru.renlero.seller.products.detail.common.ProductDetailApi
import ru.renlero.seller_app.core.network.NetworkComponent

class ProductDetailApiFactory(
    private val mutex: CommonHelpers,
    networkComponentProvider: ProductsComponent.NetworkServiceProvider,
    retrofitBuilderProvider: ProductsComponent.RetrofitBuilderProvider
) : Factory<ProductDetailApi> {
    /**
     * Assigned to Provider types, so the component's provider interfaces must extend Provider.
     */
    private val networkComponentProvider: Provider<NetworkComponent> = networkComponentProvider
    private val retrofitBuilderProvider: Provider<Retrofit.Builder> = retrofitBuilderProvider

    override fun get(): ProductDetailApi {
        val networkComponent = networkComponentProvider.get()
        val builder = retrofitBuilderProvider.get()
        // Retrofit.Builder.client sets the client on that builder, then build makes a new
        // Retrofit.
        val retrofit = builder.client(networkComponent.trackOkHttp).build()
        return retrofit.create(ProductDetailApi::class.java)
    }
}
