package app.di.factories

import dagger.internal.Factory
import retrofit2.Retrofit
import ru.renlero.seller_app.core.network.NetworkComponent

class RetrofitBuilderProvider(
    val networkComponentProvider: rc.a_2<NetworkComponent>
) : Factory<Retrofit.Builder>, rc.a_2<Retrofit.Builder> {

    /**
     * Each call goes back to the network component provider for its retrofitClientBuilder.
     */
    override fun get(): Retrofit.Builder = networkComponentProvider.get().retrofitClientBuilder
}
