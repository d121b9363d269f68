/*
 * Builds the tracker's network and reporting objects once per component from the context, DNS,
 * settings and optional cookie jar. One Moshi instance, extended with hand-written adapters for
 * three tracker bodies, serves the Retrofit converter, the object service and the event manager.
 * The API and the event manager are lazy, so no HTTP client or executor exists until the event
 * manager provider's get() is first called. The providers return the held objects, except the
 * bitmap pool provider, which builds a new pool on every get().
 */
package component

import android.content.Context
import coil.bitmap.BitmapPool
import coil.request.CachePolicy
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.concurrent.Executors
import javax.inject.Provider
import logger.TrackerLogger
import namespace.NameSpaceHolder
import okhttp3.CookieJar
import okhttp3.Dns
import okhttp3.OkHttpClient
import okio.Buffer
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.renlero.tracker.attributes.AttributesManager
import ru.renlero.tracker.attributes.BuildInfoManagerImpl
import ru.renlero.tracker.attributes.DeviceInfoManager
import ru.renlero.tracker.attributes.DeviceInfoManagerImpl
import ru.renlero.tracker.attributes.ObjectServiceImpl
import ru.renlero.tracker.attributes.TrackerSettings
import ru.renlero.tracker.debug.DebuggableStorage
import ru.renlero.tracker.debug.LinkedListenerStorage
import ru.renlero.tracker.model.AuthorizeRequest
import ru.renlero.tracker.model.AuthorizeResponse
import ru.renlero.tracker.model.SendEventsRequest
import ru.renlero.tracker.network.TrackerApi
import ru.renlero.tracker.network.serializing.JsonObjectAdapter
import ru.renlero.tracker.performance.TraceControllerImpl
import ru.renlero.tracker.performance.powermanager.DefaultPowerManagerRepository
import ru.renlero.tracker.performance.TraceController
import ru.renlero.tracker.sendEvent.EventManager

/**
 * The tracker's own object graph: its HTTP client and API on the tracker host of the settings'
 * environment (with the app's cookies and [dns]), the event manager, the attributes, the trace
 * controller, the debug flag storage and logger, and the parts of its memory cache. Each provider
 * gives the one instance this component holds.
 */
internal class NetworkComponent(
    context: Context,
    dns: Dns,
    settings: TrackerSettings,
    cookieJar: CookieJar?,
) {

    /**
     * Shared by the converter, ObjectServiceImpl and EventManager, so all three encode namespaces
     * and JSON objects with the same adapters.
     */
    private val moshi: Moshi = Moshi.Builder()
        .add(NameSpaceHolder.nameSpaceAdapter)
        .add(JsonObjectAdapter())
        .add(AuthorizeRequest::class.java, AuthorizeRequestJson)
        .add(AuthorizeResponse::class.java, AuthorizeResponseJson)
        .add(SendEventsRequest::class.java, SendEventsRequestJson)
        .build()

    /**
     * Kotlin's lazy is synchronized by default; the client and Retrofit are built on first access,
     * which comes from the event manager's own lazy initialiser.
     */
    private val api: TrackerApi by lazy {
        // A null cookie jar leaves OkHttp's default, which keeps no cookies; the given DNS is
        // always set.
        val client = OkHttpClient.Builder()
            .dns(dns)
            .apply { if (cookieJar != null) cookieJar(cookieJar) }
            .build()
        // Trimming all trailing slashes and adding one gives exactly one, as Retrofit's baseUrl
        // needs: "host/api//" and "host/api" both become "host/api/".
        Retrofit.Builder()
            .baseUrl(settings.environment.getUrl().trimEnd('/') + "/")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
            .create(TrackerApi::class.java)
    }

    private val trackerLogger = TrackerLogger()
    private val debuggableStorage: DebuggableStorage = LinkedListenerStorage()
    private val deviceInfoManager: DeviceInfoManager = DeviceInfoManagerImpl(context, settings)
    private val attributes = AttributesManager(
        settings,
        ObjectServiceImpl(context, moshi),
        deviceInfoManager,
        BuildInfoManagerImpl(context),
    )
    /**
     * Lazy, so the single-thread executor is created only when the event manager is first needed.
     */
    private val eventManager by lazy {
        EventManager(api, attributes, settings, moshi, trackerLogger, Executors.newSingleThreadExecutor())
    }
    private val traceController: TraceController =
        TraceControllerImpl(settings, DefaultPowerManagerRepository(context))

    /**
     * These return the object held above, so repeated get() calls give the same instance.
     */
    val trackerLoggerProvider = Provider { trackerLogger }
    val debuggableStorageProvider = Provider { debuggableStorage }
    val deviceInfoManagerProvider = Provider { deviceInfoManager }
    val attributesProvider = Provider { attributes }
    val eventManagerProvider = Provider { eventManager }
    val performanceTrackerProvider = Provider { traceController }
    /**
     * A new BitmapPool of MEMORY_CACHE_BYTES on every get().
     */
    val bitmapPoolProvider = Provider { BitmapPool(MEMORY_CACHE_BYTES) }
    val cachePolicyProvider = Provider { CachePolicy.ENABLED }
    /**
     * Yields the byte count itself, 4,194,304, rather than a strategy object.
     */
    val sizeStrategyProvider = Provider { MEMORY_CACHE_BYTES }

    /**
     * The JSON of the tracker calls' own bodies, which have no generated adapters: each is
     * written one way only (requests out, the authorize answer in).
     */
    private object AuthorizeRequestJson : JsonAdapter<AuthorizeRequest>() {
        override fun toJson(writer: JsonWriter, value: AuthorizeRequest?) {
            // A null value makes jsonValue write JSON null; the namespace is first turned into
            // JSON text by its adapter, so it goes out as a string holding that text, not as a
            // nested object.
            writer.jsonValue(value?.let {
                mapOf(
                    "token" to it.token,
                    "googleId" to it.googleId,
                    "namespace" to NameSpaceHolder.nameSpaceAdapter.toJson(it.namespace),
                    "appsflyerId" to it.appsflyerId,
                    "installId" to it.installId,
                    "testId" to it.testId,
                    "platform" to it.platform,
                    "buildNumber" to it.buildNumber,
                    "platformStore" to it.platformStore,
                    "deviceModel" to it.deviceModel,
                    "osVersion" to it.osVersion,
                    "firebaseInstallId" to it.firebaseInstallId,
                )
            })
        }

        override fun fromJson(reader: JsonReader): AuthorizeRequest = throw UnsupportedOperationException()
    }

    private object AuthorizeResponseJson : JsonAdapter<AuthorizeResponse>() {
        override fun fromJson(reader: JsonReader): AuthorizeResponse {
            // readJsonValue gives a Map for a JSON object, and this cast fails on any other
            // top-level value.
            val json = reader.readJsonValue() as Map<*, *>
            // Numbers arrive as Double, hence toInt(): a code of 200.0 becomes 200; a missing or
            // non-numeric code gives 0, and a missing token gives "".
            return AuthorizeResponse((json["code"] as? Number)?.toInt() ?: 0, json["token"] as? String ?: "")
        }

        override fun toJson(writer: JsonWriter, value: AuthorizeResponse?) = throw UnsupportedOperationException()
    }

    private object SendEventsRequestJson : JsonAdapter<SendEventsRequest>() {
        override fun toJson(writer: JsonWriter, value: SendEventsRequest?) {
            writer.beginObject().name("events").beginArray()
            // Moshi writes a BufferedSource value as raw JSON, so each event's toString() is
            // inserted unquoted and must be valid JSON; a null request gives {"events":[]}.
            value?.events?.forEach { writer.value(Buffer().writeUtf8(it.toString())) }
            writer.endArray().endObject()
        }

        override fun fromJson(reader: JsonReader): SendEventsRequest = throw UnsupportedOperationException()
    }

    private companion object {
        /**
         * 4 × 1024 × 1024 = 4,194,304 bytes.
         */
        const val MEMORY_CACHE_BYTES = 4 * 1024 * 1024
    }
}
