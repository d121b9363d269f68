/*
 * Builds a new AppInfoClient on each get() from the context, the ListProvider and the
 * AppInfoRepository, plus the cookie jar read from OzonId.cookieJar.value.
 */
package app.di.factories

import android.content.Context
import app.abtesting.ListProvider
import app.norleno.AppInfoClient
import app.info.AppInfoRepository
import dagger.internal.Factory
import ru.renlero.id.core.OzonId

class FeatureInfoClientFactory(
    contextProvider: dagger.internal.Factory<Context>,
    val featureFlagInfoProviderProvider: dagger.internal.Provider<ListProvider>,
    val appInfoRepositoryProvider: dagger.internal.Provider<AppInfoRepository>
) : Factory<AppInfoClient> {

    /**
     * The constructor takes a dagger.internal.Factory but stores it as dagger.internal.Provider.
     * This compiles because Factory is a subtype of Provider.
     */
    val contextProvider: dagger.internal.Provider<Context> = contextProvider

    override fun get(): AppInfoClient {
        val context = contextProvider.get()
        val featureFlagInfoProvider = featureFlagInfoProviderProvider.get()
        val appInfoRepository = appInfoRepositoryProvider.get()
        return AppInfoClient(
            context,
            OzonId.cookieJar.value,
            featureFlagInfoProvider,
            appInfoRepository
        )
    }
}
