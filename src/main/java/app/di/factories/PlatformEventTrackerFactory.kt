/*
 * Builds a new OzonEventTracker on each get() from the context, the store-identifier source and
 * the platform-service availability, plus the cookie jar in OzonId.cookieJar.value.
 */
package app.di.factories

import analytics.IdentifierSource
import analytics3.OzonEventTracker
import android.content.Context
import dagger.internal.Factory
import platform.availability.PlatformServiceAvailability
import ru.renlero.id.core.OzonId

class PlatformEventTrackerFactory(
    val contextProvider: dagger.internal.Provider<Context>,
    val appStoreInfoProviderProvider: dagger.internal.Provider<IdentifierSource>,
    val platformServiceAvailabilityProvider: dagger.internal.Provider<PlatformServiceAvailability>
) : Factory<OzonEventTracker> {

    override fun get(): OzonEventTracker {
        val context = contextProvider.get()
        val appStoreInfoProvider = appStoreInfoProviderProvider.get()
        val platformServiceAvailability = platformServiceAvailabilityProvider.get()
        // The arguments are positional and their order differs from the fetch order. Availability
        // goes third and the IdentifierSource goes fourth.
        return OzonEventTracker(
            context,
            OzonId.cookieJar.value,
            platformServiceAvailability,
            appStoreInfoProvider
        )
    }
}
