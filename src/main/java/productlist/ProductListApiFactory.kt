/*
 * A Dagger Factory for ProductListApi. Its get() resolves the network component and the Retrofit
 * builder from their providers, then hands both to a shared helper that creates the Retrofit
 * service, which is cast to ProductListApi.
 */
package productlist

import app.evdalia.di.ComposeLayoutUtils
import com.google.android.gms.internal.mlkit_vision_common.CoreHelpers
import dagger.internal.Factory
import dagger.internal.Provider
import retrofit2.Retrofit
import ru.renlero.seller.products.list.productList.common.ProductListApi
import ru.renlero.seller_app.core.network.NetworkComponent

class ProductListApiFactory(
    private val module: CoreHelpers,
    private val networkComponentProvider: Provider<NetworkComponent>,
    private val retrofitBuilderProvider: Provider<Retrofit.Builder>
) : Factory<ProductListApi> {

    override fun get(): ProductListApi {
        // Both providers are queried on every get(). Nothing is cached here, so each call goes
        // through the helper again.
        val networkComponent = networkComponentProvider.get()
        val retrofitBuilder = retrofitBuilderProvider.get()
        // The API is built on the network component's trackOkHttp, not on a client taken from the
        // Retrofit builder.
        return ComposeLayoutUtils.createRetrofitService(
            retrofitBuilder,
            networkComponent.trackOkHttp,
            ProductListApi::class.java,
            "retrofit.create(ProductListApi::class.java)"
        ) as ProductListApi
    }
}
