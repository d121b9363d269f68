package app.di.factories

import com.google.android.play.core.appupdate.UiHelpers
import dagger.internal.Factory
import retrofit2.Retrofit
import ru.renlero.seller_app.common.data.api.UsersSupportApi
import ru.renlero.seller_app.core.network.NetworkComponent
import app.evdalia.di.ComposeLayoutUtils

class UsersSupportApiProvider(
    val retrofitModule: UiHelpers,
    val networkComponentProvider: dagger.internal.Provider<NetworkComponent>,
    retrofitBuilderProvider: RetrofitBuilderProvider
) : Factory<UsersSupportApi> {

    /**
     * Takes a RetrofitBuilderProvider but stores it under the wider dagger.internal.Provider<Retrofit.Builder> type.
     */
    val retrofitBuilderProvider: dagger.internal.Provider<Retrofit.Builder> = retrofitBuilderProvider

    override fun get(): UsersSupportApi {
        val networkComponent = networkComponentProvider.get()
        val retrofitBuilder = retrofitBuilderProvider.get()
        // Built on retrofitTrackLongerOkHttp (its own connection pool), unlike UserApiProvider's
        // trackOkHttp. The as cast throws ClassCastException on a type mismatch.
        return ComposeLayoutUtils.createRetrofitService(
            retrofitBuilder,
            networkComponent.retrofitTrackLongerOkHttp,
            UsersSupportApi::class.java,
            "retrofit.create(UsersSupportApi::class.java)"
        ) as UsersSupportApi
    }
}
