/*
 * Builds the dashboard API on each get call. It reads the network component and a Retrofit builder
 * from their providers, sets the component's trackOkHttp client on the builder, and creates the
 * DashboardApi interface from the result.
 */
package dashboard.di

import app.dashboard.di.DashboardComponent
import dagger.internal.Factory
import ru.renlero.seller.dashboard.core.api.DashboardApi

internal class DashboardApiFactory(
    private val networkComponentProvider: DashboardComponent.NetworkProvider,
    private val retrofitBuilderProvider: DashboardComponent.RetrofitBuilderProvider
) : Factory<DashboardApi> {
    override fun get(): DashboardApi {
        val networkComponent = networkComponentProvider.get()
        val retrofitBuilder = retrofitBuilderProvider.get()
        val retrofit = retrofitBuilder.client(networkComponent.trackOkHttp).build()
        return retrofit.create(DashboardApi::class.java)
    }
}
