package registration.provider

import dagger.internal.Factory
import javax.inject.Provider
import retrofit2.Retrofit
import ru.renlero.seller.registration.core.api.RegistrationApi
import ru.renlero.seller_app.core.network.NetworkComponent

class RegistrationApiProvider(
    private val networkComponentProvider: Provider<NetworkComponent>,
    private val retrofitBuilderProvider: Provider<Retrofit.Builder>
) : Factory<RegistrationApi> {

    /**
     * Each call builds a new Retrofit instance. The client has to be set before build(), and the
     * API uses the network component's trackOkHttp.
     */
    override fun get(): RegistrationApi {
        val networkModule = networkComponentProvider.get()
        val retrofitBuilderModule = retrofitBuilderProvider.get()
        val retrofit = retrofitBuilderModule.client(networkModule.trackOkHttp).build()
        return retrofit.create(RegistrationApi::class.java)
    }

}
