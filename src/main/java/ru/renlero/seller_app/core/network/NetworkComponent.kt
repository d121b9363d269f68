/*
 * Assembles the HTTP stack from injected collaborators: one Moshi instance, several OkHttpClient
 * variants and two Retrofit builders. Every client starts from newClientBuilder, which applies the
 * shared cookie jar, 30-second timeouts and the DebugDrawer proxy, and then adds its own ordered
 * interceptors, mostly from the lazily built NetworkInterceptorModule. Clients are built eagerly,
 * so constructing the component also forces interceptorsFactory, headerInterceptor and, through
 * responseErrorInterceptor, moshi.
 */
package ru.renlero.seller_app.core.network

import com.ralvovio.plugins.network.PlutoInterceptor
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import okhttp3.CookieJar
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.seller_app.core.network.adapters.BigDecimalAdapter
import ru.renlero.seller_app.core.network.adapters.LocalDateAdapter
import ru.renlero.seller_app.core.network.adapters.LocalDateTimeAdapter
import ru.renlero.seller_app.core.network.repository.ResponseHealthRepository
import ru.renlero.tracker.performance.TracingInterceptor
import app.network.LocaleHeaderInterceptor
import app.network.NetworkInterceptorModule
import app.network.ModeInterceptor
import app.network.converter.InterceptorWrapper
import app.network.converter.OkHttpEventListenerFactory
import app.network.convert.NetworkResponseConverterFactory
import app.network.interceptor.ServerErrorInterceptor
import app.json.NetworkResponseAdapter
import app.json.SkipBadElementsAdapter
import network.TokenInterceptor
import text.TitledText
import localized.text.TextProvider
import appinfo.AppInfoRepository
import appinfo.DeviceInfoRepository
import debug.DebugDrawer
import tracking.NetworkTimeTracking
import network2.HeaderInterceptor

class NetworkComponent(
    private val appConfig: AppInfoRepository,
    private val cookieJar: CookieJar,
    sessionManager: DebugDrawer,
    loggingInterceptor: TokenInterceptor,
    networkState: NetworkTimeTracking,
    authInterceptor: PlutoInterceptor,
    eventListenerFactory: OkHttpEventListenerFactory,
    retryInterceptor: TracingInterceptor,
    responseHealthRepository: ResponseHealthRepository,
    headerProvider: TitledText,
    appInfo: TextProvider,
    private val cacheFactory: DeviceInfoRepository
) {
    private val sessionManagerLocal = sessionManager
    private val loggingInterceptorLocal = loggingInterceptor
    private val networkStateLocal = networkState
    private val authInterceptorLocal = authInterceptor
    private val eventListenerFactoryLocal = eventListenerFactory
    private val retryInterceptorLocal = retryInterceptor
    private val responseHealthRepositoryLocal = responseHealthRepository
    private val headerProviderLocal = headerProvider
    private val appInfoLocal = appInfo

    /**
     * Built on first use of interceptorsFactory, which happens while authOkHttp is constructed; it
     * reads moshi, so that lazy delegate must already exist by then.
     */
    private val responseErrorInterceptor: ServerErrorInterceptor by lazy {
        ServerErrorInterceptor(moshi, networkStateLocal)
    }
    /**
     * One instance is shared by authOkHttp and every client that calls createClientInterceptors.
     */
    private val headerInterceptor: LocaleHeaderInterceptor by lazy {
        LocaleHeaderInterceptor(headerProviderLocal, appInfoLocal)
    }
    val interceptorsFactory: NetworkInterceptorModule by lazy {
        NetworkInterceptorModule(
            sessionManagerLocal,
            responseHealthRepositoryLocal,
            responseErrorInterceptor,
            authInterceptorLocal,
            appConfig,
            retryInterceptorLocal,
            eventListenerFactoryLocal,
            loggingInterceptorLocal
        )
    }

    /**
     * Adapters added here are consulted before Moshi's built-ins, in the order listed; the same
     * instance backs responseErrorInterceptor and both Retrofit converters.
     */
    val moshi: Moshi by lazy {
        Moshi.Builder()
            .add(LocalDateTimeAdapter())
            .add(LocalDateAdapter())
            .add(BigDecimalAdapter())
            .add(SkipBadElementsAdapter.Factory)
            .add(NetworkResponseAdapter.NetworkResponseFactory)
            .build()
    }
    /**
     * Property initializers run in declaration order, so every lazy property this touches must be
     * declared above it, or its delegate is still null here. Interceptors run in list order:
     * ModeInterceptor, InterceptorWrapper, then the locale header.
     */
    val authOkHttp: OkHttpClient = newClientBuilder()
        .apply {
            interceptors().addAll(
                listOf(
                    ModeInterceptor(interceptorsFactory.appInfoRepository),
                    InterceptorWrapper(interceptorsFactory.debugDrawer),
                    headerInterceptor
                )
            )
        }
        .build()

    /**
     * Interceptor groups run as api, client, tracker, then the Pluto interceptor, with the tracker
     * event listener observing each call.
     */
    val trackOkHttp: OkHttpClient = newClientBuilder()
        .apply {
            interceptors().addAll(interceptorsFactory.createApiInterceptors())
            interceptors().addAll(interceptorsFactory.createClientInterceptors(headerInterceptor))
            interceptors().addAll(interceptorsFactory.createTrackerInterceptors())
            interceptors().add(interceptorsFactory.plutoInterceptor)
        }
        .eventListenerFactory(interceptorsFactory.trackerEventListenerFactory)
        .build()

    /**
     * newBuilder copies trackOkHttp's configuration, interceptors included, and shares its
     * connection pool and dispatcher; HeaderInterceptor is appended, so it runs after all of them.
     */
    val recognitionOkHttp: OkHttpClient = trackOkHttp.newBuilder()
        .apply {
            interceptors().addAll(listOf(HeaderInterceptor(cacheFactory)))
        }
        .build()

    /**
     * Same interceptor sequence, event listener and timeouts as trackOkHttp, but a separate client
     * with its own connection pool.
     */
    val retrofitTrackLongerOkHttp: OkHttpClient = newClientBuilder()
        .apply {
            interceptors().addAll(interceptorsFactory.createApiInterceptors())
            interceptors().addAll(interceptorsFactory.createClientInterceptors(headerInterceptor))
            interceptors().addAll(interceptorsFactory.createTrackerInterceptors())
            interceptors().add(interceptorsFactory.plutoInterceptor)
        }
        .eventListenerFactory(interceptorsFactory.trackerEventListenerFactory)
        .build()

    val retrofitOkHttp: OkHttpClient = newClientBuilder()
        .apply {
            interceptors().addAll(interceptorsFactory.createClientInterceptors(headerInterceptor))
            interceptors().add(interceptorsFactory.plutoInterceptor)
        }
        .build()

    /**
     * Every caller gets the same mutable Builder, so anything set on it, such as a client, stays
     * for later callers. Converter factories are tried in the order added, so
     * NetworkResponseConverterFactory sees each type before Moshi.
     */
    val retrofitClientBuilder: Retrofit.Builder by lazy {
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(NetworkResponseConverterFactory())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(appConfig.apiBaseUrl)
    }
    /**
     * Has no RxJava call adapter, so services created from it must use return types Retrofit
     * supports by default, such as Call.
     */
    val retrofitDebugPanelClientBuilder: Retrofit.Builder by lazy {
        Retrofit.Builder()
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(appConfig.apiBaseUrl)
    }

    /**
     * Every client built from here waits up to 30 seconds to connect and 30 seconds per read or
     * write.
     */
    private fun newClientBuilder(): OkHttpClient.Builder {
        return makeOkHttpClient(
            connectionTimeout = 30L,
            readTimeout = 30L,
            writeTimeout = 30L
        )
    }

    private fun makeOkHttpClient(
        connectionTimeout: Long,
        readTimeout: Long,
        writeTimeout: Long
    ): OkHttpClient.Builder {
        // getProxy is read once per builder, so a proxy change after construction does not reach
        // clients already built.
        return OkHttpClient.Builder()
            .cookieJar(cookieJar)
            .connectTimeout(connectionTimeout, TimeUnit.SECONDS)
            .readTimeout(readTimeout, TimeUnit.SECONDS)
            .writeTimeout(writeTimeout, TimeUnit.SECONDS)
            .proxy(sessionManagerLocal.getProxy())
    }

}
