package app.network.evdalia

import app.evdalia.di.EvdaLiaComponent
import app.evdalia.di.ComposeLayoutUtils
import dagger.internal.Factory
import ru.renlero.seller.evdaLia.core.api.EvdaLiaApi

/**
 * Обертка для компонентов сети для создания API рекламных кампаний.
 */
class EvdaLiaApiProvider(
    @JvmField val networkComponentProvider: EvdaLiaComponent.NetworkProvider,
    @JvmField val retrofitBuilderProvider: EvdaLiaComponent.RetrofitBuilderProvider
) : Factory<EvdaLiaApi> {

    /**
     * Both providers are queried on every get() call; nothing is cached here.
     */
    override fun get(): EvdaLiaApi {
        val networkComponent = networkComponentProvider.get()
        val retrofitBuilder = retrofitBuilderProvider.get()
        // The cast throws ClassCastException if createRetrofitService returns anything other than
        // EvdaLiaApi.
        return ComposeLayoutUtils.createRetrofitService(
            retrofitBuilder,
            networkComponent.trackOkHttp,
            EvdaLiaApi::class.java,
            "retrofit.create(EvdaLiaApi::class.java)"
        ) as EvdaLiaApi
    }
}
