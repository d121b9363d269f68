package messenger

import app.evdalia.di.ComposeLayoutUtils
import dagger.internal.Factory
import heartbeat.MessengerComponent
import ru.renlero.seller.messenger.data.api.MessengerApi

/**
 * Each get() reads both providers again, so the service is created with the current Retrofit
 * builder and the current trackOkHttp.
 */
internal class MessengerApiFactory(
    private val networkComponentProvider: MessengerComponent.NetworkProvider,
    private val retrofitBuilderProvider: MessengerComponent.RetrofitBuilderProvider
) : Factory<MessengerApi> {
    override fun get(): MessengerApi {
        val networkComponent = networkComponentProvider.get()
        val retrofitBuilder = retrofitBuilderProvider.get()
        return ComposeLayoutUtils.createRetrofitService(
            retrofitBuilder,
            networkComponent.trackOkHttp,
            MessengerApi::class.java,
            "retrofit.create(MessengerApi::class.java)"
        ) as MessengerApi
    }
}
