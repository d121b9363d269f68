package app.di.factories

import com.google.android.play.core.appupdate.UiHelpers
import dagger.internal.Factory
import retrofit2.Retrofit
import ru.renlero.seller_app.common.data.api.UserApi
import ru.renlero.seller_app.core.network.NetworkComponent
import app.evdalia.di.ComposeLayoutUtils

class UserApiProvider(
    val retrofitModule: UiHelpers,
    val networkComponentProvider: dagger.internal.Provider<NetworkComponent>,
    retrofitBuilderProvider: RetrofitBuilderProvider
) : Factory<UserApi> {

    /**
     * Takes a RetrofitBuilderProvider but stores it under the wider dagger.internal.Provider<Retrofit.Builder> type.
     */
    val retrofitBuilderProvider: dagger.internal.Provider<Retrofit.Builder> = retrofitBuilderProvider

    override fun get(): UserApi {
        val networkComponent = networkComponentProvider.get()
        val retrofitBuilder = retrofitBuilderProvider.get()
        // Built on trackOkHttp, the client with every interceptor and the tracing listener. The as
        // cast throws ClassCastException if the returned service is not a UserApi.
        return ComposeLayoutUtils.createRetrofitService(
            retrofitBuilder,
            networkComponent.trackOkHttp,
            UserApi::class.java,
            "retrofit.create(UserApi::class.java)"
        ) as UserApi
    }
}
