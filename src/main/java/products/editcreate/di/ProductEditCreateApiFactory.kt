/*
 * Builds the product edit/create API for dependency injection. Each get call resolves the network
 * component and a Retrofit builder from their providers afresh, then passes the builder, the
 * component's trackOkHttp value and the API class to Helpers.createApi.
 */
package products.editcreate.di

import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import common.Helpers
import dagger.internal.Factory
import di.ProductEditCreateComponent
import dagger.internal.Provider
import retrofit2.Retrofit
import ru.renlero.seller.products.editCreate.common.ProductEditCreateApi
import ru.renlero.seller_app.core.network.NetworkComponent

class ProductEditCreateApiFactory(
    private val module: CoreHelpers,
    networkComponentProvider: ProductEditCreateComponent.NetworkComponentProvider,
    retrofitBuilderProvider: ProductEditCreateComponent.RetrofitBuilderProvider
) : Factory<ProductEditCreateApi> {
    private val networkComponentProvider: Provider<NetworkComponent> = networkComponentProvider
    private val retrofitBuilderProvider: Provider<Retrofit.Builder> = retrofitBuilderProvider

    override fun get(): ProductEditCreateApi {
        val networkComponent = networkComponentProvider.get()
        val retrofitBuilder = retrofitBuilderProvider.get()
        // The result of createApi is cast to ProductEditCreateApi, so any other returned type
        // fails here with ClassCastException.
        return Helpers.createApi(
            retrofitBuilder,
            networkComponent.trackOkHttp,
            ProductEditCreateApi::class.java,
            "retrofit.create(ProductEditCreateApi::class.java)"
        ) as ProductEditCreateApi
    }
}
