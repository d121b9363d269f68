/*
 * Application entry point that builds the dependency graph once and copies providers out of it
 * into fields. It then wires process-wide state: identity config, trackers, static holders, Rx
 * error handling, analytics user properties, a notification channel, auth state and the messenger.
 * It serves other code as a ComponentMap through dependencies and as a PushManagerProvider through
 * getPushManager. Order in onCreate matters: the component must exist and be initialized before
 * any provider is read, and fields must be filled before they are published to holders. The
 * identity config may be set only once per process.
 */
package ru.renlero.seller_app.core

import alerts.AlertDependencies
import analytics.Analytics
import analytics.AnalyticsLogger
import analytics.IdentifierSource
import analytics.UserProperty
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import appmodule.AppModule
import calvitra.AuthComponent
import banners.BannerDependencies
import bootstrap.StartupHooks
import campaign.source.CampaignDetailsSource
import catalog.CatalogDependencies
import common.CommonDependencies
import app.component.BaseDependencies
import app.component.ComponentMap
import soltanix.FeatureComponentProvider
import coremodule.CoreModule
import dagger.internal.MapBuilder
import debug.DebugDrawerInjector
import device.DeviceInfoRepository
import app.di3.AppComponent2
import features.FeatureDependencies
import finance.FinanceDependencies
import fragments.FragmentDependencies
import app.products2.ProductsComponent
import holder.AppComponentHolder
import holder.identifierSources
import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import ui.common.lifecycle.StyleParserActivityCallbacks
import app.localization.LocalizationProvider
import main.MainDependencies
import app.messenger.di.MessengerDependencies
import app.effects.NavigationRouterProvider
import nettiming.NetworkTimeTracking
import pages.PageDependencies
import performance.PerformanceTracker
import app.di.postings.PostingsDependencies
import prices.PricesDependencies
import profile.ProfileDependencies
import promotions.PromotionDependencies
import ratings.RatingDependencies
import reports.ReportDependencies
import app.di.returns.ReturnsDependencies
import zennozo.ReviewsAndQuestionsDependencies
import app.navigation.NavigationDependencies
import ru.renlero.id.auth.LogoutHandler
import ru.renlero.id.core.OzonId
import ru.renlero.id.core.OzonIdConfig
import ru.renlero.id.core.OzonIdEnvironment
import ru.renlero.id.exceptions.AlreadyInitializedConfigException
import ru.renlero.seller.messenger.MessengerConfig
import ru.renlero.seller.messenger.MessengerConnector
import ru.renlero.seller_app.R
import ru.renlero.seller_app.common.data.repository.DeviceInfoProviderImpl
import ru.renlero.seller_app.common.data.repository.WebViewInfoProviderImpl
import ru.renlero.seller_app.core.network.ServerException
import ru.renlero.seller_app.core.utils.NetworkException
import ru.renlero.seller_app.core.utils.RxErrorUtil
import ru.renlero.seller_app.notifications.data.repository.PushStatusRepository
import ru.renlero.seller_app.notifications.domain.status.SetPushStatusUseCase
import ru.renlero.seller_app.platform_stream.api.feature_toggles.PlatformFeatureFlags
import ru.renlero.seller_app.push.PushManagerProvider
import ru.renlero.seller_app.push.PushNotificationManager
import ru.renlero.tracker.OzonTracker
import app.scanner.ScannerDependencies
import analytics2.AnalyticsApi
import app.seller.SellerComponent
import services.GoogleServicesAvailability
import app.auth.AuthSession
import settings.SettingsDependencies
import app.navigation.contract.PostingsNavigator
import storage.ComponentStorageAccess
import support.SupportDependencies
import app.events2.ScrollCapabilities
import system.SystemApiInfo
import timing.SmartTotalTimeTracker
import toggles.FeatureToggles
import tracking.UserIdentifierSource
import warehouse.WarehouseDependencies
import webview.WebViewInfoProvider

/**
 * Every lateinit field below is assigned in onCreate. Reading one before onCreate finishes throws
 * UninitializedPropertyAccessException.
 */
open class App : Application(), ComponentMap, PushManagerProvider {

    lateinit var messengerInitializer: MessengerConnector

    lateinit var analyticsEventTracker: AnalyticsLogger

    lateinit var eventSink: IdentifierSource

    lateinit var debugDrawerInjector: DebugDrawerInjector

    lateinit var performanceTracker: PerformanceTracker

    lateinit var smartTotalTimeTracker: SmartTotalTimeTracker

    lateinit var systemApiInfoProvider: ScrollCapabilities

    lateinit var componentStorage: FeatureComponentProvider

    lateinit var googleServicesAvailability: GoogleServicesAvailability

    lateinit var webViewInfoProvider: WebViewInfoProvider

    lateinit var deviceInfoRepository: DeviceInfoRepository

    lateinit var screenNameHolder: AnalyticsApi

    /**
     * Each key maps to the AppComponent2 instance, because `this` inside the apply block is the
     * component, not App.
     */
    final override lateinit var dependencies: Map<Class<out BaseDependencies>, BaseDependencies>

    lateinit var screenAuthenticator: AuthSession

    lateinit var valvarelInitializer: MessengerConfig

    final override fun onCreate() {
        super.onCreate()

        // Creates the process-wide component and stores it in AppComponentHolder, where
        // getPushManager and other code later read it back.
        AppComponentHolder.appComponent = AppComponent2(
            FeatureToggles(),
            com.google.android.play.core.appupdate.UiHelpers,
            AppModule(),
            CoreModule(),
            applicationContext,
        )
        // Initialization runs before any provider is read below, so objects obtained afterwards
        // see an initialized graph.
        AppComponentHolder.appComponent.appInitializer().initialize()

        (AppComponentHolder.appComponent as AppComponent2).apply {
            // Inside this block, bare provider names resolve on the component just created. Fields
            // that read no provider, such as debugDrawerInjector and componentStorage, are
            // constructed directly here.
            analyticsEventTracker = analyticsEventTrackerProvider.get()

            eventSink = eventSinkProvider.get()

            debugDrawerInjector = DebugDrawerInjector()

            performanceTracker = performanceTrackerProvider.get()

            smartTotalTimeTracker = smartTotalTimeTrackerProvider.get()

            systemApiInfoProvider = scrollCapabilitiesProvider.get()

            componentStorage = FeatureComponentProvider()

            googleServicesAvailability = googleServicesAvailabilityProvider.get()

            webViewInfoProvider = WebViewInfoProviderImpl(context)

            deviceInfoRepository = DeviceInfoProviderImpl(context)

            screenNameHolder = screenNameHolderProvider.get()

            // The builder is sized for the 30 entries put below. Each dependency interface key
            // returns the same component.
            dependencies = MapBuilder.newMapBuilder<Class<out BaseDependencies>, BaseDependencies>(30)
                .put(MainDependencies::class.java, this)
                .put(NavigationRouterProvider::class.java, this)
                .put(CommonDependencies::class.java, this)
                .put(NavigationDependencies::class.java, this)
                .put(CampaignDetailsSource::class.java, this)
                .put(FragmentDependencies::class.java, this)
                .put(PageDependencies::class.java, this)
                .put(AuthComponent::class.java, this)
                .put(SellerComponent::class.java, this)
                .put(ScannerDependencies::class.java, this)
                .put(PostingsDependencies::class.java, this)
                .put(ReturnsDependencies::class.java, this)
                .put(FinanceDependencies::class.java, this)
                .put(FeatureDependencies::class.java, this)
                .put(ReviewsAndQuestionsDependencies::class.java, this)
                .put(MessengerDependencies::class.java, this)
                .put(CatalogDependencies::class.java, this)
                .put(PricesDependencies::class.java, this)
                .put(LocalizationProvider::class.java, this)
                .put(BannerDependencies::class.java, this)
                .put(RatingDependencies::class.java, this)
                .put(PromotionDependencies::class.java, this)
                .put(AlertDependencies::class.java, this)
                .put(PostingsNavigator::class.java, this)
                .put(WarehouseDependencies::class.java, this)
                .put(ReportDependencies::class.java, this)
                .put(ProductsComponent::class.java, this)
                .put(SettingsDependencies::class.java, this)
                .put(ProfileDependencies::class.java, this)
                .put(SupportDependencies::class.java, this)
                .build()

            messengerInitializer = messengerInitializerProvider.get()

            valvarelInitializer = valvarelInitializerProvider.get()

            screenAuthenticator = screenAuthenticatorProvider.get()
        }

        // Forces the light theme whatever the system night setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Reading the property fails fast if the injector was not set.
        debugDrawerInjector

        // The config is checked once without the lock to fail fast, then again inside
        // synchronized. If two threads both pass the first check, only one can set config, and the
        // other throws.
        val ozonIdConfig = OzonIdConfig(environment = OzonIdEnvironment.PRODUCTION)
        if (OzonId.config != null) {
            throw AlreadyInitializedConfigException()
        }
        synchronized(OzonId) {
            if (OzonId.config != null) {
                throw AlreadyInitializedConfigException()
            }
            OzonId.config = ozonIdConfig
            // The logout handler is built after config is set, because requireConfig reads the
            // value assigned just above.
            OzonId.logoutHandler = LogoutHandler(
                OzonId.requireConfig().environment.getRootApiUrl(),
                OzonId.cookieJar.value,
                OzonId.cookieHandler.value,
            )
        }

        // The messenger config initializes before the messenger connector is started near the end
        // of onCreate.
        valvarelInitializer.initialize(this)

        debugDrawerInjector

        // Attaches a newly created tracker to the performance tracker. The tracker gets
        // identifiers from three sources: the tracker's own source, a cookie-based user source and
        // platform services. The performance tracker is then published for network timing.
        val tracker = performanceTracker
        tracker.ozonTracker = OzonTracker.create(
            tracker.context.applicationContext,
            AppComponentHolder.identifierSources(
                tracker.identifierSource,
                UserIdentifierSource(tracker.cookieJar),
                tracker.platformServices,
            ),
        ) as OzonTracker
        NetworkTimeTracking.trackerHolder.tracker = tracker

        // Flushed only after the trackers are wired, so anything queued before this point is sent
        // through the configured pipeline.
        analyticsEventTracker.flush()

        // These three static holders let code without injection reach the same instances held by
        // App's fields.
        SmartTotalTimeTracker.holder.instance = smartTotalTimeTracker

        SystemApiInfo.holder.instance = systemApiInfoProvider

        ComponentStorageAccess.Holder.storage = componentStorage

        StartupHooks.install()

        // Registered after the holders are filled, so the Rx handler and analytics setup run
        // against an already-wired process.
        registerGlobalRxErrorHandler()

        setUpAnalytics()

        LinkedHashSet<Any>()

        // The channel name and description are localized resources, while the channel ID is a
        // fixed string. Creating a channel that already exists with the same ID does not replace
        // it.
        val channelName = applicationContext.getString(R.string.all_notification_channel_name)
        val channelDescription = applicationContext.getString(R.string.all_notification_channel_description)
        val channel = NotificationChannel(
            "ru.renlero.seller_app.ALL_NOTIFICATIONS",
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT,
        )
        channel.description = channelDescription
        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .createNotificationChannel(channel)

        AnalyticsApi.holder.instance = screenNameHolder

        // Auth state is initialized before activity callbacks are registered.
        screenAuthenticator.initAppAuthState()

        registerActivityLifecycleCallbacks(StyleParserActivityCallbacks())

        // The messenger connects only when its feature flag is on.
        if (FeatureToggles.isEnabled(PlatformFeatureFlags.MESSENGER)) {
            messengerInitializer.initialize()
        }
    }

    /**
     * Installing a handler stops RxJava from passing errors that have no subscriber to the
     * thread's uncaught-exception handler.
     */
    private fun registerGlobalRxErrorHandler() {
        RxJavaPlugins.setErrorHandler { rawThrowable ->
            var throwable = rawThrowable
            // Unwrapping happens in this order. For example, an UndeliverableException wrapping an
            // OnErrorNotImplementedException wrapping X becomes X. A wrapper with no cause is kept
            // as is.
            if (throwable is UndeliverableException) throwable = throwable.cause ?: throwable
            if (throwable is OnErrorNotImplementedException) throwable = throwable.cause ?: throwable
            // Mapped app, server, network and interrupt errors are dropped silently. Anything else
            // is logged together with the unwrapped throwable.
            when (RxErrorUtil.toNetworkError(throwable)) {
                is AppException -> Unit
                is ServerException -> Unit
                is NetworkException -> Unit
                is InterruptedException -> Unit
                else -> Analytics.instance.logError("GlobalRxErrorHandler: Undeliverable exception received, not sure what to do", throwable)
            }
        }
    }

    /**
     * Sets three user properties from the injected providers: WebView name, Play Services
     * availability and Android ID.
     */
    private fun setUpAnalytics() {
        Analytics.instance.setUserProperties(
            UserProperty.WebViewVersion(webViewInfoProvider.name),
            UserProperty.HasGooglePlayServices(googleServicesAvailability.isAvailable()),
            UserProperty.HardwareId(deviceInfoRepository.androidId)
        )
    }

    /**
     * Each call builds a new PushNotificationManager from the component's current providers.
     */
    final override fun getPushManager(): PushNotificationManager {
        val component = AppComponentHolder.appComponent as AppComponent2
        return PushNotificationManager(
            component.moshi(),
            component.dashboardSettingsProvider.get(),
            SetPushStatusUseCase(
                component.userApiProvider.get(),
                PushStatusRepository(
                    component.pushApiProvider.get(),
                    component.pushPreferencesProvider.get(),
                ),
            ),
        )
    }
}
