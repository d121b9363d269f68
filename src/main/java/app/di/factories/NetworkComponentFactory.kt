/*
 * Gathers the parts of a NetworkComponent and builds a new one on each get(). Five dependencies
 * arrive through constructor providers, two come from singleton holders, and the cookie jar is
 * read from OzonId.cookieJar.value. get() first resolves every provider, then creates fresh
 * interceptor and event-listener objects and passes everything to the NetworkComponent constructor
 * by parameter name. Several argument names differ from the types bound to them, so the named
 * arguments, not the local names, show where each value goes.
 */
package app.di.factories

import android.content.Context
import app.network.converter.OkHttpEventListenerFactory
import appinfo.AppInfoRepository
import appinfo.DeviceInfoRepository
import com.ralvovio.plugins.network.PlutoInterceptor
import dagger.internal.Factory
import debugdrawer.DebugDrawer
import debugdrawer.DebugDrawerHolder
import localized.text.TextProvider
import network.TokenInterceptor
import ru.renlero.android.messenger.blocks.chatGroups.DeviceInfoRepositoryFactory
import ru.renlero.id.core.OzonId
import ru.renlero.seller.localization.data.LocalizationRepositoryFactory
import ru.renlero.seller_app.core.network.NetworkComponent
import ru.renlero.seller_app.core.network.repository.ResponseHealthRepository
import ru.renlero.tracker.performance.TracingInterceptor
import text.TitledText
import tracking.NetworkTimeTracking

class NetworkComponentFactory(
    val appInfoRepositoryProvider: dagger.internal.Provider<AppInfoRepository>,
    val contextProvider: dagger.internal.Provider<Context>,
    val performanceTrackerProvider: dagger.internal.Provider<NetworkTimeTracking>,
    val userLocalStorageProvider: dagger.internal.Provider<TitledText>,
    val responseHealthRepositoryProvider: dagger.internal.Provider<ResponseHealthRepository>,
    deviceInfoRepositoryProvider: DeviceInfoRepositoryFactory
) : Factory<NetworkComponent> {

    /**
     * Unchecked cast. Only the raw dagger.internal.Provider type is checked here, so a wrong element type shows up
     * only when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    val debugDrawerProvider: dagger.internal.Provider<DebugDrawer> =
        DebugDrawerHolder.SingletonHolder.INSTANCE as dagger.internal.Provider<DebugDrawer>

    /**
     * This is the same unchecked cast as debugDrawerProvider, taken from the
     * LocalizationRepositoryFactory singleton. A wrong element type surfaces only later, when the
     * value is used.
     */
    @Suppress("UNCHECKED_CAST")
    val networkLocaleCodeRepositoryProvider: dagger.internal.Provider<TextProvider> =
        LocalizationRepositoryFactory.SingletonHolder.INSTANCE as dagger.internal.Provider<TextProvider>

    /**
     * Takes a DeviceInfoRepositoryFactory but stores it under the wider
     * dagger.internal.Provider<DeviceInfoRepository> type.
     */
    val deviceInfoRepositoryProvider: dagger.internal.Provider<DeviceInfoRepository> = deviceInfoRepositoryProvider

    /**
     * Every provider is resolved before construction, so a failing provider stops get() before any
     * NetworkComponent exists.
     */
    override fun get(): NetworkComponent {
        val appInfoRepository = appInfoRepositoryProvider.get()
        val context = contextProvider.get()
        // This one DebugDrawer is passed twice: as sessionManager and inside the TokenInterceptor.
        val debugDrawer = debugDrawerProvider.get()
        val performanceTracker = performanceTrackerProvider.get()
        val userLocalStorage = userLocalStorageProvider.get()
        val responseHealthRepository = responseHealthRepositoryProvider.get()
        val networkLocaleCodeRepository = networkLocaleCodeRepositoryProvider.get()
        val deviceInfoRepository = deviceInfoRepositoryProvider.get()
        // TokenInterceptor, PlutoInterceptor, OkHttpEventListenerFactory and TracingInterceptor
        // are created anew here, so each NetworkComponent gets its own instances. The named
        // arguments route them to loggingInterceptor, authInterceptor, eventListenerFactory and
        // retryInterceptor.
        return NetworkComponent(
            appConfig = appInfoRepository,
            cookieJar = OzonId.cookieJar.value,
            sessionManager = debugDrawer,
            loggingInterceptor = TokenInterceptor(context, debugDrawer),
            networkState = performanceTracker,
            authInterceptor = PlutoInterceptor(),
            eventListenerFactory = OkHttpEventListenerFactory(context),
            retryInterceptor = TracingInterceptor(),
            responseHealthRepository = responseHealthRepository,
            headerProvider = userLocalStorage,
            appInfo = networkLocaleCodeRepository,
            cacheFactory = deviceInfoRepository
        )
    }
}
