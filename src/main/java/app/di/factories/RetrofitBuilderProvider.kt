/*
 * Returns the retrofitClientBuilder of the NetworkComponent resolved on each call. It declares
 * both Factory and Provider, although Factory already implies Provider.
 */
package app.di.factories

import dagger.internal.Factory
import retrofit2.Retrofit
import ru.renlero.seller_app.core.network.NetworkComponent

class RetrofitBuilderProvider(
    val networkComponentProvider: dagger.internal.Provider<NetworkComponent>
) : Factory<Retrofit.Builder>, dagger.internal.Provider<Retrofit.Builder> {

    override fun get(): Retrofit.Builder = networkComponentProvider.get().retrofitClientBuilder
}
