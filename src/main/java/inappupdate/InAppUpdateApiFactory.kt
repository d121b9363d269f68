/*
 * Dagger factory that builds the in-app update API on each get(). It takes a network component and
 * a Retrofit builder from their providers, sets the builder's client to retrofitOkHttp, builds a
 * new Retrofit and creates InAppUpdateApi from it.
 */
package inappupdate

import dagger.internal.Factory

import app.di.factories.RetrofitBuilderProvider

import dagger.internal.Provider

import retrofit2.Retrofit

import ru.renlero.seller.inAppUpdate.data.InAppUpdateApi
import ru.renlero.seller_app.core.network.NetworkComponent

public class InAppUpdateApiFactory(
    private val networkComponentProvider: Provider<NetworkComponent>,
    retrofitBuilderProvider: RetrofitBuilderProvider,
) : Factory<Any> {

    /**
     * Stored as Provider<Retrofit.Builder>, which compiles only because RetrofitBuilderProvider is
     * such a provider.
     */
    private val retrofitBuilderProvider: Provider<Retrofit.Builder> = retrofitBuilderProvider

    public override fun get(): InAppUpdateApi {
        val networkComponent: NetworkComponent = networkComponentProvider.get()
        val retrofitBuilder: Retrofit.Builder = retrofitBuilderProvider.get()
        // client() mutates and returns the same builder, so that builder keeps retrofitOkHttp
        // after this call.
        val retrofit: Retrofit = retrofitBuilder.client(networkComponent.retrofitOkHttp).build()
        return retrofit.create(InAppUpdateApi::class.java)
    }
}
