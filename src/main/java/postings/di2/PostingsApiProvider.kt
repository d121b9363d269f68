/*
 * Dagger factory that builds the PostingsApi Retrofit service from a network component and a
 * Retrofit builder, both pulled from providers. The constructor takes PostingsComponentImpl's
 * provider types but stores them as generic Provider fields, so get() relies only on the Provider
 * contract.
 */
package postings.di2

import dagger.internal.Factory
import dagger.internal.Provider
import postings.component.PostingsComponentImpl
import retrofit2.Retrofit
import ru.renlero.seller.postings.core.api.PostingsApi
import ru.renlero.seller_app.core.network.NetworkComponent
import util.RetrofitServices

class PostingsApiProvider(
    networkComponentProvider: PostingsComponentImpl.NetworkComponentProvider,
    retrofitBuilderProvider: PostingsComponentImpl.RetrofitBuilderProvider
) : Factory<PostingsApi> {

    val networkComponentProvider: Provider<NetworkComponent> = networkComponentProvider
    val retrofitBuilderProvider: Provider<Retrofit.Builder> = retrofitBuilderProvider

    /**
     * Both providers are resolved on each call. This API uses trackOkHttp, while
     * PostingsSupportApiProvider uses retrofitTrackLongerOkHttp.
     */
    override fun get(): PostingsApi {
        val networkComponent = networkComponentProvider.get()
        val retrofitBuilder = retrofitBuilderProvider.get()
        // The label string is passed to RetrofitServices.create with the client and interface
        // class; the cast throws ClassCastException if the returned object is not a PostingsApi.
        return RetrofitServices.create(
            retrofitBuilder,
            networkComponent.trackOkHttp,
            PostingsApi::class.java,
            "retrofit.create(PostingsApi::class.java)"
        ) as PostingsApi
    }
}
