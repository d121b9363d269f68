/*
 * Dagger factory that creates the PostingsSupportApi Retrofit service on each get(), resolving
 * both providers every time and passing them to RetrofitServices.create with the interface class
 * and a label string.
 */
package postings.di2

import dagger.internal.Factory
import dagger.internal.Provider
import retrofit2.Retrofit
import ru.renlero.seller.postings.core.api.PostingsSupportApi
import ru.renlero.seller_app.core.network.NetworkComponent
import util.RetrofitServices

class PostingsSupportApiProvider(
    val networkComponentProvider: Provider<NetworkComponent>,
    val retrofitBuilderProvider: Provider<Retrofit.Builder>
) : Factory<PostingsSupportApi> {

    /**
     * Uses retrofitTrackLongerOkHttp, not the trackOkHttp used for PostingsApi.
     */
    override fun get(): PostingsSupportApi {
        val networkComponent = networkComponentProvider.get()
        val retrofitBuilder = retrofitBuilderProvider.get()
        // The cast throws ClassCastException if the returned object is not a PostingsSupportApi.
        return RetrofitServices.create(
            retrofitBuilder,
            networkComponent.retrofitTrackLongerOkHttp,
            PostingsSupportApi::class.java,
            "retrofit.create(PostingsSupportApi::class.java)"
        ) as PostingsSupportApi
    }
}
