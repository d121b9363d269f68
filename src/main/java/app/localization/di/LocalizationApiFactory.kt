/*
 * Builds the LocalizationApi Retrofit service for dependency injection: get asks both providers
 * for a NetworkComponent and a Retrofit.Builder on every call and passes them to the static
 * createLocalizationApi. That method hands the builder, the component's trackOkHttp and the
 * interface class to ComposeLayoutUtils.createRetrofitService and casts what comes back.
 */
package app.localization.di

import app.evdalia.di.ComposeLayoutUtils
import dagger.internal.Factory
import dagger.internal.Provider
import retrofit2.Retrofit
import ru.renlero.seller.localization.data.api.LocalizationApi
import ru.renlero.seller_app.core.network.NetworkComponent

internal class LocalizationApiFactory(
    val networkComponentProvider: Provider<NetworkComponent>,
    val retrofitBuilderProvider: Provider<Retrofit.Builder>
) : Factory<LocalizationApi> {
    override fun get(): LocalizationApi = createLocalizationApi(
        networkComponent = networkComponentProvider.get(),
        retrofitBuilder = retrofitBuilderProvider.get()
    )

    companion object {
        @JvmStatic
        fun createLocalizationApi(
            networkComponent: NetworkComponent,
            retrofitBuilder: Retrofit.Builder
        ): LocalizationApi {
            return with(retrofitBuilder) {
                // The returned object is cast to LocalizationApi, so a service of any other type
                // fails here with a ClassCastException.
                ComposeLayoutUtils.createRetrofitService(
                    this,
                    networkComponent.trackOkHttp,
                    LocalizationApi::class.java,
                    "retrofit.create(LocalizationApi::class.java)"
                ) as LocalizationApi
            }
        }
    }
}
