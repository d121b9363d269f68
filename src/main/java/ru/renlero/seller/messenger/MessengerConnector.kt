package ru.renlero.seller.messenger

import auth.state.AccountRepository
import android.app.Application
import android.content.Context
import appinfo.AppInfoRepository
import app.config2.ImageConfigHolder
import debug.DebugDrawer
import app.messenger.di2.MessengerComponent
import app.messenger.di2.MessengerComponentImpl
import io.sentry.ViewTextHelpers
import ru.renlero.android.messenger.framework.analytics.MessengerTrackingInfo
import ru.renlero.android.messenger.framework.data.remote.MessengerRemoteInterceptor
import ru.renlero.seller_app.core.api.platform.repository.BuildType
import ru.renlero.seller_app.core.network.NetworkComponent
import runtime.MessengerGraph
import ui.image.ValvarelImageLoader
import storage.MessengerStorage
import storage.StorageEvent
import storage.StorageUpdate
import timber.log.Timber
import java.util.concurrent.TimeUnit

class MessengerConnector(
    private val networkComponent: NetworkComponent,
    private val context: Context,
    private val sessionProvider: AccountRepository,
    private val actionHandler: MessengerActionHandlerImpl,
    private val configProvider: AppInfoRepository,
    private val eventTracker: MessengerEventBus,
    private val debugLogger: DebugDrawer,
) {

    /**
     * Builds a new messenger graph and stores it in ViewTextHelpers.messengerGraph. With no token it returns at once, so
     * the current graph and its connection stay as they are.
     */
    fun initialize() {
        val token = sessionProvider.getToken() ?: return
        val httpClient = networkComponent.trackOkHttp
        val baseUrl = configProvider.apiBaseUrl

        // This `when` covers every BuildType. Adding a type means adding a branch here, or the
        // build fails.
        when (configProvider.buildType) {
            BuildType.RELEASE -> {
                // Nothing to enable in release builds
            }

            BuildType.DEBUG, BuildType.QA -> {
                debugLogger.enable()
            }
        }

        val components = MessengerComponent.NetworkConfig(
            apiUrl = baseUrl,
            // The system property points the socket at another server (the backend stand-in).
            webSocketUrl = ((System.getProperty(WS_URL_PROPERTY) ?: "wss://ws.seller-chat.example/chat-notification.bx/ws/v3/seller") + "?company_id=%s").format(
                token
            )
        )

        val customSettings = MessengerComponent.BlockCustomSettings()

        val innerConfig = MessengerConfigImpl(
            context,
            httpClient,
            NoOpTrackingListener(),
            actionHandler,
            customSettings,
            components,
            eventTracker,
        )

        // Close the connection of the previous messenger graph, if any
        ViewTextHelpers.messengerGraph?.let { previous ->
            previous.clockProvider.get().closeConnection()
        }

        // The loader is built on every call but only kept when no image config is set yet.
        val imageConfig = ImageConfigHolder.Config2(
            imageLoader = ValvarelImageLoader()
        )
        // The image config is only set once
        if (ImageConfigHolder.currentConfig != null) {
            Timber.i("AtomConfig is already initialized.")
        } else {
            // The first caller wins. Later connects keep the existing config.
            ImageConfigHolder.currentConfig = imageConfig
        }

        (innerConfig.appContext as? Application)?.let { app ->
            app.unregisterActivityLifecycleCallbacks(ViewTextHelpers.activityTracker)
            app.registerActivityLifecycleCallbacks(ViewTextHelpers.activityTracker)
        }

        // newBuilder keeps the shared client as it is. Only this copy gets the interceptor and a
        // 20 s ping, which lets a silent socket fail instead of hanging.
        val realWsClient = innerConfig.okHttpClient.newBuilder()
            .addInterceptor(MessengerRemoteInterceptor())
            .pingInterval(20L, TimeUnit.SECONDS)
            .build()

        // Assigned last, after the previous graph's connection was closed, so the old graph is
        // dropped and never reused.
        ViewTextHelpers.messengerGraph = MessengerGraph(MessengerComponentImpl(realWsClient, innerConfig))
    }

    companion object {
        /** System property with the chat socket's URL (without the query). */
        const val WS_URL_PROPERTY = "seller.chat.wsUrl"
    }

    /**
     * Storage callbacks that ignore every event, update and tracking map, so nothing is persisted
     * or tracked from here.
     */
    private class NoOpTrackingListener : MessengerStorage {
        override fun onEvent(type: StorageEvent) {
            // NOOP
        }

        override fun onUpdate(updateType: StorageUpdate) {
            // NOOP
        }

        override fun onTrackingInfo(data: Map<String, MessengerTrackingInfo>) {
            // NOOP
        }
    }
}
