/*
 * Builds the app's object graph by hand and hands it to feature code through the many dependency
 * interfaces it implements. The constructor stores the modules and the context, then initialize()
 * wires the core providers; the remaining providers are fields with initializers, which Java runs
 * before the constructor body, so they already exist when initialize() starts. Scoped providers
 * wrap DoubleCheck and make their object on the first get, while plain lambdas and most provision
 * methods build a new object on every call. Many differently named interface methods return the
 * same provider's object, so one instance, such as the account repository or the view event bus,
 * is shared across features.
 */
package app.di3;

import calvitra.AuthComponent;
import app.di.postings.PostingsDependencies;
import app.products2.ProductsComponent;
import app.holder.SourceHolder;
import app.modules.ModuleRegistry;
import app.posting.SplitPostingState;
import app.files.FileUriResolver;
import app.products.barcodes.PriceColorIndexMapperImpl;
import calendarpicker.CalendarPickerInMemoryStorage;
import commondialogs.CommonDialogsStorageWriter;
import multiselectcache.PostingMultiSelectCache;
import printing.LabelPrinter;
import search2.SearchFilterState;
import seller.pdf.export.PdfDownloadSaver;
import slots.DeliverySlot;
import ru.renlero.seller.common.calendar.domain.DefaultDateRangeFormatter;
import ru.renlero.seller.common.calendar.domain.InMemoryCalendarSelectionSink;
import ru.renlero.seller.core.system.permissions.PermissionsRepositoryImpl;
import ru.renlero.seller.localization.domain.usecase.AppUrlsFactoryImpl;
import ru.renlero.seller.postings.core.PostingsEventBus;
import ru.renlero.seller.postings.postings.common.data.FlagStorage;
import ru.renlero.seller.postings.postings.common.data.ItemStorage;
import ru.renlero.seller.postings.postings.common.data.PickDialogStorage;
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage;
import ru.renlero.seller.postings.postings.common.data.PostingsCache;
import ru.renlero.seller.postings.postings.common.data.RequestStateStorage;
import ru.renlero.seller.postings.postings.common.data.SearchStorage;
import ru.renlero.seller.postings.scanner.core.api.ScannerApi;
import ru.renlero.seller.products.common.data.EditCreateRamCache;
import ru.renlero.seller.products.common.data.PriceColorIndexCache;
import ru.renlero.seller.products.common.data.ProductsApi;
import ru.renlero.seller.products.common.data.ProductsRamCache;
import ru.renlero.seller.products.common.data.ProductsRepositoryImpl;
import ru.renlero.seller.products.common.domain.usecase.DiscountSettingsAction;
import ru.renlero.seller.products.common.domain.usecase.GetLimitCreateProductUseCaseImpl;
import ru.renlero.seller.products.common.domain.usecase.GetProductCategoryTreeUseCaseImpl;
import ru.renlero.seller_app.common.data.repository.ContextHolder;
import signindi.SignInDependencies;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import app.auth.biometric.AesKeyGeneratorProvider;
import app.auth.biometric.BiometricKeyProvider;
import java.security.InvalidAlgorithmParameterException;
import javax.crypto.KeyGenerator;
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener;
import ru.renlero.seller_app.common.dialogs.alert.SetCommonAlertDialogDataUseCase;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.BiometricKeys;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.CompleteAuthUseCase;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.OzonIdSignInUseCase;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.SaveUserDataUseCase;
import app.abtesting.ExperimentsGate;
import app.accounts.sort.RoleComparator;
import app.auth.mapping.AccountMapper;
import app.di.factories.AppDatabaseDaoProvider;
import app.di.factories.FeatureInfoClientFactory;
import app.norleno.AppInfoClient;
import app.review.AppEnterCounterUpdater;
import callback.Task;
import company.CompanyDao;
import dagger.internal.InstanceFactory;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import logging.Logger;
import pushsettings.TokenHolder;
import ru.renlero.seller_app.common.data.repository.FeatureFlagsProvider;
import ru.renlero.seller_app.common.data.repository.NotificationStatusImpl;
import ru.renlero.seller_app.common.data.repository.WebViewInfoProviderImpl;
import ru.renlero.seller_app.core.CoroutineLauncher;
import ru.renlero.seller_app.platform_stream.auth.data.api.PlatformApi;
import ru.renlero.seller_app.platform_stream.auth.di.app_modules.AeadProvider;
import ru.renlero.seller_app.platform_stream.auth.di.app_modules.CipherUseCaseFactory;
import ru.renlero.seller_app.platform_stream.auth.di.app_modules.PlatformApiFactory;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.AppCipher;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.ChangeCurrentCompanyAndAccountUseCaseImpl;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.CheckUserCompaniesUseCaseImpl;
import ru.renlero.seller_app.push.domain.usecase.RegisterPushTokenUseCaseImpl;
import ru.renlero.seller_app.push.domain.usecase.SafeRegisterPushTokenUseCaseImpl;
import settings.SettingsRepository;
import accountmeta.AuthStateHolderImpl;

import alerts.AlertDependencies;

import analytics.AnalyticsLogger;
import analytics.IdentifierSource;

import analytics3.LogAnalyticsTracker;
import analytics3.OzonEventTracker;
import analytics3.SentryAnalytics;

import analytics3.StoreNameResolver;

import analytics2.AnalyticsApi;
import analytics2.ScreenNameHolder;

import android.content.Context;

import app.component.BaseDependencies;
import app.config.AppConfig;
import app.di.factories.AppDatabaseProvider;
import app.di.factories.AppDatabaseSecondDaoProvider;
import app.di.factories.EventTrackersFactory;
import app.di.factories.LogAnalyticsTrackerFactory;
import app.di.factories.NetworkComponentFactory;
import app.di.factories.PlatformEventTrackerFactory;
import app.di.factories.RetrofitBuilderProvider;
import app.di.factories.SentryEventTrackerFactory;
import app.di.factories.SmartTotalTimeTrackerFactory;
import app.di.factories.UserApiProvider;
import app.effects.NavigationRouterProvider;
import app.localization.LocalizationProvider;
import app.localization.di.LocalizationApiFactory;
import app.fragment.di3.FragmentDependencies;
import app.navigation.NavigationDependencies;
import app.navigation.contract.PostingsNavigator;
import app.scanner.ScannerDependencies;
import app.scanner2.ScannerStorage;
import app.currency.mapping.CurrencyMapper;
import app.di.returns.ReturnsDependencies;
import app.di.feature.FeatureDependencies;
import app.onboarding.AppSettingsHolder;
import app.onboarding.OnboardingScreens;
import app.stream.state.MainStateUseCase;
import component.DashboardDependencies;
import growth.registration.InputValidator;
import onboarding.OnboardingStore;
import push.PushSettingsSource;
import ru.renlero.seller.common.onboarding.domain.GetOnboardingStepsUseCase;
import ru.renlero.seller.common.onboarding.domain.OnboardingStatusStore;
import ru.renlero.seller.localization.api.domain.model.AppLanguageVO;
import ru.renlero.seller.pushPopup.domain.ClearPushSettingsUseCase;
import ru.renlero.seller.registration2.common.domain.useCase.GetMainStateUseCase;
import app.auth.policy.AccountRegistrationPolicy;
import app.money.MoneyFactory;
import app.network.api.ApiClient;
import carousel.MediaCarouselStore;
import currency5.CurrencyStore;
import repository.CurrencyRepository;
import ru.renlero.seller.returns.common.data.ReturnCache;
import ru.renlero.seller_app.core.api.platform.repository.BuildType;
import ru.renlero.seller_app.core.api.platform.repository.PlatformBuild;
import ru.renlero.seller_app.currency.data.repository.CurrencyRepositoryImpl;
import visual.layout.DalreMexHolder;
import app.reviews.api.ReviewsAndQuestionsApiFactory;
import app.reviews.state.QuestionStatusState;
import app.reviews.state.ReviewFilterState;
import app.reviews.state.SelectedReviewState;
import app.network.converter.LayoutTimeReporter;
import app.network.converter.OzonTrackerHolder;
import app.network.converter.TotalTimeReporter;
import app.pushsettings.PushSettingsCache;
import app.auth.ListenerRegistry;
import app.events2.ScrollCapabilities;
import app.events2.ScrollCapabilityProvider;
import app.factories.ClearableState;
import app.messenger.di.MessengerDependencies;
import app.seller.SellerComponent;

import appmodule.AppModule;

import auth.state.AccountRepository;
import auth.state.AccountRepositoryImpl;
import auth.state.NetworkConnectivityCheck;
import auth.state.AuthStateHolder;

import banners.BannerDependencies;

import campaign.source.CampaignDetailsSource;

import catalog.CatalogDependencies;

import com.google.android.play.core.appupdate.UiHelpers;

import common.CommonDependencies;

import company.AccountInMemoryStorage;
import company.CompanyInMemoryStorage;
import company.CurrentCompanyHolder;
import company.TokenInMemoryStorage;

import com.squareup.moshi.Moshi;

import coremodule.CoreModule;

import dagger.internal.DoubleCheck;

import dashboard.settings.storage.PreferencesStore;

import debug.DebugDrawer;

import debugdrawer.DebugDrawerHolder;

import heartbeat.MessengerComponent;

import config.SettingsStore;

import finance.FinanceDependencies;

import dagger.internal.Provider;
import ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm.FullscreenConfirmViewModel;
import ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm.FullscreenDialogFragment;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.UpdateUserDataUseCase;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.StoreUserDataUseCase;
import ru.renlero.seller_app.platform_stream.auth.data.repository.UserSessionInitializer;
import ru.renlero.seller_app.platform_stream.auth.data.repository.CompanyRepository;
import ru.renlero.seller_app.platform_stream.auth.data.repository.AuthRepository;
import app.loader.CheckNewMenuEventsUseCase;
import app.loader.Loader;
import app.review.ReviewSettingsHolder;
import company.GetCompanyUseCase;
import company.NeedSwitchCompanyUseCase;
import currency.ShouldShowCurrencyContentUseCase;
import debug.DebugAvailability;
import flag.FlagPair;
import ru.renlero.seller_app.calviLor.GrowthDeepLinkInterceptor;
import ru.renlero.seller_app.core.DispatcherProvider;
import ru.renlero.seller_app.core.DispatcherProviderImpl;
import ru.renlero.seller_app.core.deeplink_interceptors.CompanyDeepLinkInterceptor;
import ru.renlero.seller_app.core.single_activity.incomplete_registration.SingleViewModelIncompleteRegistrationDelegate;
import ru.renlero.seller_app.core.single_activity.locale.SingleViewModelLocaleDelegate;
import ru.renlero.seller_app.core.single_activity.navigation.SingleViewModelNavigationDelegate;
import ru.renlero.seller_app.notifications.data.repository.PushStatusRepository;
import ru.renlero.seller_app.notifications.domain.status.RetrySetPushStatusUseCase;
import ru.renlero.seller_app.notifications.domain.status.SetPushStatusUseCase;
import ru.renlero.seller_app.push.activityDelegate.SingleViewModelPushDelegate;
import ru.renlero.seller.localization.domain.usecase.SetLanguageOnAppEnterIfNeededUseCaseImpl;
import events.SellerEventBus;
import ru.renlero.seller_app.core.base.AppFragmentFactory;
import ru.renlero.seller_app.core.single_activity.DelayAfterAuthActionDelegateImpl;


import main.MainDependencies;

import pages.PageDependencies;

import prices.PricesDependencies;

import profile.ProfileDependencies;

import promotions.PromotionDependencies;

import ratings.RatingDependencies;

import reports.ReportDependencies;

import platform.availability.PlatformServiceAvailability;

import platforminfo.AppInfoRepository;

import presentation.holder.ClearableHolder;

import push.token.FcmTokenProvider;

import pushsettings.PushSettingsRepositoryImpl;

import pushstatus.dao.PushStatusDao;

import retrofit2.Retrofit;

import ru.renlero.android.messenger.blocks.chatGroups.DeviceInfoRepositoryFactory;
import ru.renlero.seller.localization.data.LocalizationRepositoryFactory;
import ru.renlero.seller.localization.data.LocalizationRepositoryImpl;
import ru.renlero.seller.localization.domain.usecase.GetAppLanguageUseCaseImpl;
import ru.renlero.seller.localization.domain.usecase.IsRussianCompanyUseCaseImpl;
import ru.renlero.seller.localization.domain.usecase.MapSystemLanguageToSupportedUseCase;
import ru.renlero.seller.localization.domain.usecase.ResolveLocalizedUrlUseCase;
import ru.renlero.seller.localization.domain.usecase.SyncSystemLanguageUseCase;
import ru.renlero.seller_app.common.data.api.UserApi;
import ru.renlero.seller_app.common.data.repository.BuildInfoImpl;
import ru.renlero.seller_app.common.data.repository.DeviceInfoProviderImpl;
import ru.renlero.seller_app.common.data.repository.PermissionCheckerImpl;
import ru.renlero.seller_app.common.data.storage.AppDatabase;
import ru.renlero.seller_app.core.ViewEventBus;
import ru.renlero.seller_app.core.analytics.performance.smartTotalTime.SmartTotalTimeTrackerImpl;
import ru.renlero.seller_app.core.network.NetworkComponent;
import ru.renlero.seller_app.core.network.repository.ResponseHealthRepository;
import ru.renlero.seller_app.core.scanner.domain.ScannerPlaceholder;
import ru.renlero.seller.messenger.MessengerActionHandlerImpl;
import ru.renlero.seller.messenger.MessengerConfig;
import ru.renlero.seller.messenger.MessengerConnector;
import ru.renlero.seller.messenger.MessengerEventBus;
import ru.renlero.seller.messenger.data.api.MessengerApi;
import ru.renlero.seller.messenger.domain.MessengerApiHolder;
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.ReviewsRepositoryImpl;
import ru.renlero.seller.reviewsAndQuestions.core.api.ReviewsAndQuestionsApi;

import storage.memory.InMemoryStorageAdapter;

import zennozo.ReviewsAndQuestionsDependencies;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouterImpl;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouterImpl;
import ru.renlero.id.core.OzonId;
import ru.renlero.seller_app.platform_stream.auth.OzonIdCookiesProviderImpl;
import ru.renlero.seller_app.platform_stream.auth.data.repository.SecureSettingsRepository;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.CleanUpUseCase;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.OzonIdLogoutUseCase;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.SignOutUseCaseImpl;
import ru.renlero.seller_app.platform_stream.auth.presentation.ScreenAuthenticatorImpl;
import ru.renlero.seller_app.push.domain.usecase.GetPushTokenUseCase;
import ru.renlero.seller_app.push.domain.usecase.UnregisterPushUseCaseImpl;
import ru.renlero.seller_app.platform_stream.auth.di.app_modules.EncryptedPrefsFactory;

import screenmetrics.SmartTotalTimeTracker;

import settings.SettingsDependencies;

import singletons.xx.DialogStorage;

import text.TitledText;

import support.SupportDependencies;

import toggles.FeatureToggles;

import warehouse.WarehouseDependencies;

import app.auth.AuthSession;

import java.util.Arrays;
import java.util.LinkedHashSet;

/**
 * The root component, written out in the generated style: it is built once in App.onCreate, kept in
 * holder.AppComponentHolder, and published to the feature code under each *Dependencies key it
 * implements (App.dependencies). Scoped objects are held in DoubleCheck providers, so each is made
 * once, on first use.
 */
public final class AppComponent2 implements MainDependencies, CommonDependencies,
        CampaignDetailsSource, PageDependencies, SellerComponent, FinanceDependencies, MessengerDependencies,
        CatalogDependencies, PricesDependencies, BannerDependencies, RatingDependencies, PromotionDependencies,
        AlertDependencies, WarehouseDependencies, ReportDependencies, SettingsDependencies,
        ProfileDependencies, SupportDependencies, NavigationRouterProvider, PostingsNavigator, LocalizationProvider,
        MessengerComponent.Dependencies, NavigationDependencies, FragmentDependencies, ScannerDependencies,
        appdeps.AppComponent, ReviewsAndQuestionsDependencies, ReturnsDependencies, DashboardDependencies,
        FeatureDependencies, ru.renlero.seller.products.common.di.ProductsDependencies, AuthComponent,
        SignInDependencies, PostingsDependencies, ProductsComponent, dependencies.RegistrationDependencies {

    public final FeatureToggles featureToggles;

    /**
     * Passed to UserApiProvider and UsersSupportApiProvider, which build their APIs with it; it
     * must be set before initialize() because UserApiProvider receives it eagerly there.
     */
    public final UiHelpers helpers;

    /**
     * Read eagerly when ClearableStateProvider is constructed in initialize(), so the constructor
     * must assign it before calling initialize(), or the provider would hold null and fail on
     * first get.
     */
    public final AppModule appModule;

    public final CoreModule coreModule;

    /**
     * The context that most providers pass on; the lambdas in initialize() read this field at call
     * time rather than copying it, so it must be set before any provider's first get.
     */
    public final Context context;

    public final AppComponent2 appComponent2 = this;

    /**
     * Filled in initialize(); the one ClearableState it yields sits in resettables(), in
     * cleanUpUseCase() and under MediaCarouselStore, so all three act on the same object.
     */
    public Provider<ClearableState> clearableStateProvider;

    /** The screen-name holder App publishes as AnalyticsApi.holder.instance. */
    public Provider<AnalyticsApi> screenNameHolderProvider;

    /** The store the app was installed from, which identifies the app to the tracker. */
    public Provider<IdentifierSource> eventSinkProvider;

    /**
     * Not scoped: each get builds a new SystemApiInfoProvider, so nothing is shared between
     * callers.
     */
    public Provider<ScrollCapabilities> scrollCapabilitiesProvider;

    /** The encrypted preferences the session is kept in across restarts. */
    public Provider<PreferencesStore> securePreferencesProvider;

    /**
     * One scoped repository over the encrypted preferences; the current company holder, the stored
     * account and company repositories and the auth repository all receive this same instance.
     */
    public Provider<SecureSettingsRepository> secureSettingsRepositoryProvider;

    /**
     * Scoped; the current company holder, the company repository, the auth repository and
     * platformStreamRepository() all receive this one instance.
     */
    public Provider<CompanyInMemoryStorage> companyInMemoryStorageProvider;

    /**
     * Scoped; the account repository, the company repository, the auth repository and
     * userCompaniesStore() share this one instance.
     */
    public Provider<TokenInMemoryStorage> tokenInMemoryStorageProvider;

    /**
     * Scoped; handed to the current company holder and returned by authUseCases(), so both see the
     * same storage.
     */
    public Provider<AccountInMemoryStorage> accountInMemoryStorageProvider;

    /**
     * Built lazily from the company storage, the secure settings and the account storage; several
     * lambdas call its getCurrentCompanyId() on every use instead of caching the id, so they
     * follow a company switch without being rebuilt.
     */
    public Provider<CurrentCompanyHolder> currentCompanyHolderProvider;

    /**
     * Scoped; accountRepository(), getTracker(), getPreferences(), deepLinkHandler(),
     * getCommonDependency() and dashboardSettingsProvider all return this one object, so state set
     * through one name is seen through the others.
     */
    public Provider<AccountRepositoryImpl> accountRepositoryProvider;

    /**
     * Scoped AuthStateHolderImpl over the account repository; authStateHolder() and
     * getAuthStateHolder() return the same holder.
     */
    public Provider<AuthStateHolder> authStateHolderProvider;

    /**
     * One bus shared by the authenticator, the company switch, the save-user-data flow, the in-app
     * update and the view models; sellerCore(), getCore() and getCoreDependencies() all return it.
     */
    public Provider<ViewEventBus> viewEventBusProvider;

    /**
     * Scoped; listenerRegistry(), getListenerRegistry(), the authenticator and the view model
     * factories all get this one registry.
     */
    public Provider<ListenerRegistry> listenerRegistryProvider;

    /**
     * Scoped; screenRouter() and getScreenRouter() return the same router the authenticator and
     * the view models use.
     */
    public Provider<ScreenRouter> screenRouterProvider;

    /**
     * Scoped; externalRouter(), getRouter(), getNavigationRouter() and navigationRouter() all
     * return this one router.
     */
    public Provider<ExternalRouter> externalRouterProvider;

    /** The debug drawer's hooks; App sets the drawer up first thing (appInitializer). */
    public Provider<DebugDrawer> debugDrawerProvider;

    /** The build's facts (type, API base URL); also what the push status store reads its limit from. */
    public Provider<AppInfoRepository> appInfoRepositoryProvider;

    /**
     * Holds a PermissionCheckerImpl; the tracker holder, the event tracker factory and each push
     * token use case read it, and availabilityStorage() returns it.
     */
    public Provider<PlatformServiceAvailability> googleServicesAvailabilityProvider;

    /** The holder of the tracker App creates at start, which times requests and screens. */
    public Provider<OzonTrackerHolder> performanceTrackerProvider;

    /**
     * Scoped, so the factory's get() runs once and both reporters share the one tracker holder.
     */
    public Provider<SmartTotalTimeTracker> smartTotalTimeTrackerProvider;

    /** The company the requests are made for (title) and the session token (message). */
    public Provider<TitledText> userLocalStorageProvider;

    /**
     * Scoped; the same repository goes to the network component and to SingleViewModelFactory, so
     * what the network records, the view model can read.
     */
    public Provider<ResponseHealthRepository> responseHealthRepositoryProvider;

    /**
     * The network component is the source of Moshi, the tracked OkHttp client and the API
     * factories' inputs; getNetworkComponent(), getNetworkApi() and getNetworkClient() return it.
     */
    public Provider<NetworkComponent> networkComponentProvider;

    /**
     * A plain object, not a Provider; it is built from networkComponentProvider and handed to
     * every API factory here.
     */
    public RetrofitBuilderProvider retrofitBuilderProvider;

    /** The seller API's Retrofit: the shared builder on the client with every interceptor. */
    public Provider<Retrofit> retrofitProvider;

    /**
     * Scoped; the push settings repository, the push status use cases and the chats repository
     * share this API.
     */
    public Provider<UserApi> userApiProvider;

    /**
     * Scoped, so one database is opened; the push status DAO, the currency DAO and the company DAO
     * are all taken from it.
     */
    public Provider<AppDatabase> appDatabaseProvider;

    /** The push statuses not yet accepted by the server. */
    public Provider<PushStatusDao> pushApiProvider;

    /** What the push status store reads the build type from. */
    public Provider<AppInfoRepository> pushPreferencesProvider;

    /** The signed-in account, its companies and token (what the push manager looks company names up in). */
    public Provider<AccountRepository> dashboardSettingsProvider;

    /**
     * Scoped; the Sentry tracker factory receives it cast to AppConfig, so its implementation must
     * also be an AppConfig or the cast throws ClassCastException when that tracker is built.
     */
    public Provider<OzonIdCookiesProviderImpl> ozonIdCookiesProvider;

    /** The analytics proxy: every tracker the build enables, fed by Analytics.instance once App flushes it. */
    public Provider<AnalyticsLogger> analyticsEventTrackerProvider;

    /** The app's own settings (language, dashboard widgets, onboarding seen), kept across restarts. */
    public Provider<PreferencesStore> appSettingsStorageProvider;

    /**
     * Scoped; getLocalizationUseCase(), the sign-out's language sync and the locale delegate all
     * read this one repository.
     */
    public Provider<LocalizationRepositoryImpl> localizationRepositoryProvider;

    /**
     * Scoped PushSettingsRepositoryImpl over the user API and the shared push settings cache.
     */
    public Provider<PushSettingsSource> pushSettingsSourceProvider;

    /**
     * Scoped; onboardingStore() and getSettingsDependencies() return the same store.
     */
    public Provider<OnboardingStore> onboardingStoreProvider;

    /**
     * Scoped; the same cache goes to the push settings repository and appears in resettables() and
     * cleanUpUseCase(), so clearing it empties what the repository reads.
     */
    public Provider<PushSettingsCache> pushSettingsCacheProvider;

    /**
     * Scoped; the alert listener, the label printer, the promo navigator and the info dialog use
     * case all write to this one storage, which getFlowState() and dialogStorage() return.
     */
    public Provider<DialogStorage> dialogStorageProvider;

    /**
     * Scoped, so its CleanUpUseCase and other parts are built once, at the first get, and reused
     * on every sign-out.
     */
    public Provider<SignOutUseCaseImpl> signOutUseCaseProvider;

    /**
     * Scoped; each InMemoryStorageAdapter made by getFeatureDependency() wraps this same holder,
     * so state written through one adapter shows in the others.
     */
    public Provider<ClearableHolder> clearableHolderProvider;

    /**
     * Scoped; getFeatureApi() returns it and it is in all three clean-up sets, including the
     * company-switch one.
     */
    public Provider<ScannerStorage> scannerStorageProvider;

    /**
     * Scoped; the reviews repository reads it and it is cleared on sign-out and on company switch.
     */
    public Provider<ReviewFilterState> reviewFilterStateProvider;

    /** The currencies of the user's companies: in memory, and in the app database across restarts. */
    public Provider<CurrencyRepository> currencyRepositoryProvider;

    /**
     * Scoped MoneyFactory over the currency repository; moneyFactory(), getAuthProvider() and
     * getFeatureFlags() return this object.
     */
    public Provider<MoneyFactory> moneyFactoryProvider;

    /** The build's facts under the other name the feature code reads them by (app.info). */
    public Provider<app.info.AppInfoRepository> buildInfoProvider;

    /**
     * Scoped; getReturnsRepository() returns it, and the company switch clears it.
     */
    public Provider<ReturnCache> returnCacheProvider;

    /** The help and web links for the app language and the company's country. */
    public Provider<url.GetUrlUseCase> getUrlUseCaseProvider;

    /**
     * Scoped; it is in resettables() and cleanUpUseCase(), but not in the company-switch set.
     */
    public Provider<DalreMexHolder> dalreMexHolderProvider;

    /**
     * Scoped; cleared on sign-out and company switch, and returned by getQuestionStatusState().
     */
    public Provider<QuestionStatusState> questionStatusStateProvider;

    /**
     * Scoped; getNetworkConfig() returns it, and the company switch clears it.
     */
    public Provider<SelectedReviewState> selectedReviewStateProvider;

    /**
     * Scoped API built by ReviewsAndQuestionsApiFactory from the network component and the
     * Retrofit builder.
     */
    public Provider<ReviewsAndQuestionsApi> reviewsAndQuestionsApiProvider;

    /**
     * Scoped repository over the review filter state and the reviews API; getReviewsRepository()
     * returns it.
     */
    public Provider<ReviewsRepositoryImpl> reviewsRepositoryProvider;

    /**
     * Holds a ScreenAuthenticatorImpl; authSession(), getAuthSession() and every base view model
     * injection share it.
     */
    public Provider<AuthSession> screenAuthenticatorProvider;

    /** The chat events the messenger's screens and the app exchange. */
    public Provider<MessengerEventBus> messengerEventBusProvider;

    /** Connects the chat SDK (the chat socket) for the signed-in session; App starts it when the messenger flag is on. */
    public Provider<MessengerConnector> messengerInitializerProvider;

    /** The image SDK's initializer (its image loader), run once at start. */
    public Provider<MessengerConfig> valvarelInitializerProvider;

    /**
     * Scoped, so the gate is built and reset once per component, on the first localCache() call.
     */
    public Provider<ExperimentsGate> experimentsGateProvider;

    /**
     * Adapts the module's provideClearableState() to Provider; on its own it would ask the module
     * on every get, which is why initialize() wraps it in ScopedProvider.
     */
    public static final class ClearableStateProvider implements Provider<ClearableState> {
        public final AppModule module;

        public ClearableStateProvider(AppModule module) {
            this.module = module;
        }

        @Override
        public final ClearableState get() {
            // Called once in practice, through the ScopedProvider wrapper at the first
            // clearableState().
            return this.module.provideClearableState();
        }
    }

    /**
     * A fresh ScreenNameHolder per get; wrapped in ScopedProvider, so the component hands out one
     * holder.
     */
    public static final class ScreenNameHolderProvider implements Provider<AnalyticsApi> {
        @Override
        public final AnalyticsApi get() {
            return new ScreenNameHolder();
        }
    }

    /**
     * Each provider must exist before the providers that take it; the arguments are the modules in
     * the order App passes them, then the application context.
     */
    public AppComponent2(FeatureToggles featureToggles, UiHelpers helpers, AppModule appModule, CoreModule coreModule,
            Context context) {
        // The fields are stored first because initialize() reads appModule and helpers eagerly and
        // the lambdas it creates read context later.
        this.featureToggles = featureToggles;
        this.helpers = helpers;
        this.appModule = appModule;
        this.coreModule = coreModule;
        this.context = context;
        // Runs after Java has applied every field initializer, so the providers declared as fields
        // further down already exist here.
        initialize();
    }

    private void initialize() {
        // ClearableStateProvider takes appModule now, not lazily, so this line depends on the
        // constructor having set appModule.
        this.clearableStateProvider = new ScopedProvider<>(new ClearableStateProvider(this.appModule));
        this.screenNameHolderProvider = new ScopedProvider<>(new ScreenNameHolderProvider());
        // Scoped; the resolver reads the context only when first asked, and the tracker holder and
        // the platform tracker factory share it.
        this.eventSinkProvider = new ScopedProvider<>(() -> new StoreNameResolver(this.context));
        this.scrollCapabilitiesProvider = () -> new system.SystemApiInfoProvider();
        // InstanceFactory.create wraps the already-known context as a provider, so the factory can
        // read it without a lambda.
        EncryptedPrefsFactory securePreferencesFactory = new EncryptedPrefsFactory(dagger.internal.InstanceFactory.create(this.context));
        // The method reference binds the local factory now; scoping means its get() runs only
        // once, at the first use of the secure preferences.
        this.securePreferencesProvider = new ScopedProvider<>(securePreferencesFactory::get);
        // Lazy: the preferences are fetched inside the lambda, so this provider can be built
        // before the preferences exist.
        this.secureSettingsRepositoryProvider = new ScopedProvider<>(
                () -> new SecureSettingsRepository(this.securePreferencesProvider.get()));
        this.companyInMemoryStorageProvider = new ScopedProvider<>(CompanyInMemoryStorage::new);
        this.tokenInMemoryStorageProvider = new ScopedProvider<>(TokenInMemoryStorage::new);
        this.accountInMemoryStorageProvider = new ScopedProvider<>(AccountInMemoryStorage::new);
        // The three stores are read only at the first get, so the order of these assignments
        // doesn't matter for it; all three are scoped, so the holder shares them with other users.
        this.currentCompanyHolderProvider = new ScopedProvider<>(() -> new CurrentCompanyHolder(
                this.companyInMemoryStorageProvider.get(), this.secureSettingsRepositoryProvider.get(),
                this.accountInMemoryStorageProvider.get()));
        // NetworkConnectivityCheck is created inside the scoped lambda, so the repository gets its
        // own check, made once.
        this.accountRepositoryProvider = new ScopedProvider<>(() -> new AccountRepositoryImpl(
                this.currentCompanyHolderProvider.get(), this.tokenInMemoryStorageProvider.get(),
                new NetworkConnectivityCheck(this.context)));
        this.authStateHolderProvider = new ScopedProvider<>(
                () -> new AuthStateHolderImpl(this.accountRepositoryProvider.get()));
        this.viewEventBusProvider = new ScopedProvider<>(ViewEventBus::new);
        this.listenerRegistryProvider = new ScopedProvider<>(ListenerRegistry::new);
        this.screenRouterProvider = new ScopedProvider<>(ScreenRouterImpl::new);
        this.externalRouterProvider = new ScopedProvider<>(ExternalRouterImpl::new);
        // Not scoped, but each get returns the same object from the singleton holder.
        this.debugDrawerProvider = () -> DebugDrawerHolder.SingletonHolder.INSTANCE.get();
        // Scoped BuildInfoImpl over the debug drawer; getStateHolder(), sessionProvider() and the
        // push status repository read this one object.
        this.appInfoRepositoryProvider = new ScopedProvider<>(() -> new BuildInfoImpl(this.debugDrawerProvider.get()));
        // An alias of the same provider object, not a copy, so both names return one
        // BuildInfoImpl.
        this.pushPreferencesProvider = this.appInfoRepositoryProvider;
        // Scoped; the checker reads the context on first use.
        this.googleServicesAvailabilityProvider = new ScopedProvider<>(() -> new PermissionCheckerImpl(this.context));
        // The ID library's cookie jar (OzonId.cookieJar, internal to the module: its JVM name).
        this.performanceTrackerProvider = new ScopedProvider<>(() -> new OzonTrackerHolder(this.context,
                OzonId.INSTANCE.getCookieJar$seller_app().getValue(), this.googleServicesAvailabilityProvider.get(),
                this.eventSinkProvider.get()));
        // The factory receives two suppliers and its get() runs once inside the scoped lambda;
        // both reporters take the same scoped tracker holder.
        this.smartTotalTimeTrackerProvider = new ScopedProvider<>(() -> new SmartTotalTimeTrackerFactory(
                () -> new TotalTimeReporter(this.context, this.performanceTrackerProvider.get()),
                () -> new LayoutTimeReporter(this.context, this.performanceTrackerProvider.get())).get());
        // The anonymous TitledText stores nothing and reads the current company holder on every
        // call; after a switch from company A to company B, the next getTitle() returns B with no
        // rebuild.
        this.userLocalStorageProvider = new ScopedProvider<>(() -> new TitledText() {
            @Override
            public String getTitle() {
                return currentCompanyHolderProvider.get().getCurrentCompanyId();
            }

            @Override
            public String getMessage() {
                String phone = currentCompanyHolderProvider.get().getPhone();
                // A null phone becomes an empty string, so getMessage() never returns null.
                return phone != null ? phone : "";
            }
        });
        // Scoped with no inputs; the network component and SingleViewModelFactory both take this
        // provider.
        this.responseHealthRepositoryProvider = new ScopedProvider<>(ResponseHealthRepository::new);
        // The factory's arguments are evaluated now: the provider fields and the bound reference
        // this.performanceTrackerProvider::get must already be non-null, and a method reference on
        // a null field throws NullPointerException on this line; the () -> this.context lambdas
        // are read later.
        this.networkComponentProvider = new ScopedProvider<>(new NetworkComponentFactory(this.appInfoRepositoryProvider,
                () -> this.context, this.performanceTrackerProvider::get, this.userLocalStorageProvider,
                this.responseHealthRepositoryProvider, new DeviceInfoRepositoryFactory(() -> this.context))::get);
        // Takes networkComponentProvider eagerly, so it must come after that field is assigned.
        this.retrofitBuilderProvider = new RetrofitBuilderProvider(this.networkComponentProvider);
        // Built once: the shared builder with the network component's tracked OkHttp client, which
        // getScannerApi(), the products repository and the messenger API create their interfaces
        // from.
        this.retrofitProvider = new ScopedProvider<>(() -> this.retrofitBuilderProvider.get()
                .client(this.networkComponentProvider.get().getTrackOkHttp()).build());
        // The factory gets the helpers and both network providers now; scoping makes its get() run
        // once.
        this.userApiProvider = new ScopedProvider<>(new UserApiProvider(this.helpers, this.networkComponentProvider,
                this.retrofitBuilderProvider)::get);
        // The factory reads the context through a supplier; being scoped, one database is opened
        // per component.
        this.appDatabaseProvider = new ScopedProvider<>(new AppDatabaseProvider(() -> this.context)::get);
        // Not scoped: each get asks the scoped database for its push status DAO.
        this.pushApiProvider = () -> this.appDatabaseProvider.get().getPushStatusDao();
        // The method reference binds the account provider now, so this name returns the same
        // repository object rather than a second one.
        this.dashboardSettingsProvider = this.accountRepositoryProvider::get;
        // Scoped cookies provider over the debug drawer; ozonIdCookiesProvider() and the Sentry
        // tracker factory read the same object.
        this.ozonIdCookiesProvider = new ScopedProvider<>(() -> new OzonIdCookiesProviderImpl(this.debugDrawerProvider.get()));
        // The proxy combines the platform tracker, the log tracker from its singleton holder, the
        // build info and the Sentry tracker; being scoped, the trackers are made once and sign-out
        // and completed auth share them.
        this.analyticsEventTrackerProvider = new ScopedProvider<>(new EventTrackersFactory(
                new PlatformEventTrackerFactory(() -> this.context, this.eventSinkProvider,
                        this.googleServicesAvailabilityProvider)::get,
                () -> (LogAnalyticsTracker) LogAnalyticsTrackerFactory.InstanceHolder.INSTANCE.get(),
                this.appInfoRepositoryProvider,
                new SentryEventTrackerFactory(() -> this.context, () -> (AppConfig) this.ozonIdCookiesProvider.get())::get)::get);
        // A private preferences file named "app_settings"; being scoped, every settings reader and
        // writer in this class shares one PreferencesStore over it.
        this.appSettingsStorageProvider = new ScopedProvider<>(() -> new PreferencesStore(
                this.context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)));
        // The localization API is built from the network component and Retrofit builder at the
        // first get, together with the context, the singleton from its factory holder and the app
        // settings.
        this.localizationRepositoryProvider = new ScopedProvider<>(() -> new LocalizationRepositoryImpl(
                LocalizationApiFactory.createLocalizationApi(this.networkComponentProvider.get(), this.retrofitBuilderProvider.get()),
                this.context, LocalizationRepositoryFactory.SingletonHolder.INSTANCE.get(),
                this.appSettingsStorageProvider.get()));
        // Both this cache and the source below are scoped lambdas, so their textual order doesn't
        // matter; the source fetches the cache only on its own first get.
        this.pushSettingsCacheProvider = new ScopedProvider<>(PushSettingsCache::new);
        // The push settings repository reads and fills the shared cache, which clean-up empties.
        this.pushSettingsSourceProvider = new ScopedProvider<>(() -> new PushSettingsRepositoryImpl(
                this.userApiProvider.get(), this.pushSettingsCacheProvider.get()));
        // The onboarding is shown while the app speaks Russian.
        this.onboardingStoreProvider = new ScopedProvider<>(() -> new OnboardingStatusStore(
                new AppSettingsHolder(this.appSettingsStorageProvider.get()),
                new GetOnboardingStepsUseCase(new OnboardingScreens()),
                () -> getLocalizationUseCase().execute() == AppLanguageVO.RUSSIAN));
        this.dialogStorageProvider = new ScopedProvider<>(DialogStorage::new);
        this.messengerEventBusProvider = new ScopedProvider<>(MessengerEventBus::new);
        // The connector takes the same scoped messenger event bus that SingleViewModelFactory
        // receives, so chat events from the connector reach the activity's view model.
        this.messengerInitializerProvider = new ScopedProvider<>(() -> new MessengerConnector(
                this.networkComponentProvider.get(), this.context, this.accountRepositoryProvider.get(),
                new MessengerActionHandlerImpl(), this.appInfoRepositoryProvider.get(),
                this.messengerEventBusProvider.get(), this.debugDrawerProvider.get()));
        // Scoped; the image SDK's configuration is made once and passed to SingleViewModelFactory
        // through this provider.
        this.valvarelInitializerProvider = new ScopedProvider<>(MessengerConfig::new);
        this.clearableHolderProvider = new ScopedProvider<>(ClearableHolder::new);
        this.scannerStorageProvider = new ScopedProvider<>(ScannerStorage::new);
        this.reviewFilterStateProvider = new ScopedProvider<>(ReviewFilterState::new);
        // The second DAO is taken from the scoped database at the first get; CurrencyStore and
        // CurrencyMapper are new per repository, and the repository is made once.
        this.currencyRepositoryProvider = new ScopedProvider<>(() -> new CurrencyRepositoryImpl(
                new AppDatabaseSecondDaoProvider(this.appDatabaseProvider).get(), new CurrencyStore(), new CurrencyMapper()));
        // Money values are formatted with the currency repository's data; scoping gives one
        // factory.
        this.moneyFactoryProvider = new ScopedProvider<>(() -> new MoneyFactory(this.currencyRepositoryProvider.get()));
        // Wraps the scoped BuildInfoImpl and the context; appInfoRepository() and
        // getCacheProvider() return this one adapter.
        this.buildInfoProvider = new ScopedProvider<>(() -> new BuildInfo(this.appInfoRepositoryProvider.get(), this.context));
        // The A/B gate answers only once set up: its first reset builds the A/B library with the
        // app's flags as the fallback.
        this.experimentsGateProvider = new ScopedProvider<>(() -> {
            // The factory gets the context as an instance factory, FeatureFlagsProvider::new as
            // the source of fallback flags and the build info adapter through a bound reference.
            AppInfoClient gate = new FeatureInfoClientFactory(InstanceFactory.create(this.context), FeatureFlagsProvider::new,
                    this.buildInfoProvider::get).get();
            gate.reset();
            return gate;
        });
        // Scoped; getReturnsRepository() returns it and the company-switch clean-up resets it.
        this.returnCacheProvider = new ScopedProvider<>(ReturnCache::new);
        // Not scoped: each get builds a new resolver with a new language use case and a new
        // Russian-company check over the shared account repository.
        this.getUrlUseCaseProvider = () -> new ResolveLocalizedUrlUseCase(getLocalizationUseCase(),
                new IsRussianCompanyUseCaseImpl(this.accountRepositoryProvider.get()), this.accountRepositoryProvider.get());
        this.dalreMexHolderProvider = new ScopedProvider<>(DalreMexHolder::new);
        this.questionStatusStateProvider = new ScopedProvider<>(QuestionStatusState::new);
        this.selectedReviewStateProvider = new ScopedProvider<>(SelectedReviewState::new);
        // The factory is given both network providers now and builds the API once, at the first
        // get.
        this.reviewsAndQuestionsApiProvider = new ScopedProvider<>(new ReviewsAndQuestionsApiFactory(
                this.networkComponentProvider, this.retrofitBuilderProvider)::get);
        // Both inputs are scoped, so the repository filters with the same state the review screens
        // change.
        this.reviewsRepositoryProvider = new ScopedProvider<>(() -> new ReviewsRepositoryImpl(
                this.reviewFilterStateProvider.get(), this.reviewsAndQuestionsApiProvider.get()));
        // Sign-out is assembled from the push unregistration with its token lookup, the app-wide
        // clean-up from cleanUpUseCase(), the current company holder, the ID logout, the shared
        // trackers and the language sync; all of it is built at the first get.
        this.signOutUseCaseProvider = new ScopedProvider<>(() -> new SignOutUseCaseImpl(
                new UnregisterPushUseCaseImpl(this.pushSettingsSourceProvider.get(),
                        new GetPushTokenUseCase(new DeviceInfoProviderImpl(this.context),
                                this.googleServicesAvailabilityProvider.get(), new FcmTokenProvider(),
                                LocalizationRepositoryFactory.SingletonHolder.INSTANCE.get())),
                cleanUpUseCase(),
                this.currentCompanyHolderProvider.get(),
                new OzonIdLogoutUseCase(new NetworkConnectivityCheck(this.context)),
                this.analyticsEventTrackerProvider.get(),
                new SyncSystemLanguageUseCase(new MapSystemLanguageToSupportedUseCase(this.localizationRepositoryProvider.get()),
                        this.localizationRepositoryProvider.get())));
        // The authenticator depends on the sign-out provider, so the first authSession() call also
        // builds sign-out, its clean-up set and the push unregistration.
        this.screenAuthenticatorProvider = new ScopedProvider<>(() -> new ScreenAuthenticatorImpl(
                this.accountRepositoryProvider.get(), this.viewEventBusProvider.get(), this.listenerRegistryProvider.get(),
                this.signOutUseCaseProvider.get(), this.screenRouterProvider.get(),
                new OzonIdLogoutUseCase(new NetworkConnectivityCheck(this.context)), this.authStateHolderProvider.get()));
    }

    /** A provider made once: DoubleCheck under the app's provider type. */
    public static final class ScopedProvider<T> implements Provider<T> {
        public final dagger.internal.Provider<T> delegate;

        public ScopedProvider(Provider<T> provider) {
            // DoubleCheck caches the first result under a lock, so two threads calling get() at
            // once still share one object.
            this.delegate = DoubleCheck.provider(provider);
        }

        @Override
        public final T get() {
            // Every get after the first returns the cached object; nothing here resets it for the
            // life of the component.
            return this.delegate.get();
        }
    }

    @Override
    public final ClearableState clearableState() {
        // The same ClearableState as in resettables() and cleanUpUseCase().
        return this.clearableStateProvider.get();
    }

    @Override
    public final ScreenRouter screenRouter() {
        // Same router as getScreenRouter() and the view models.
        return this.screenRouterProvider.get();
    }

    @Override
    public final ExternalRouter externalRouter() {
        // Same router object as getRouter() and navigationRouter().
        return this.externalRouterProvider.get();
    }

    /** What App runs first, once the component is built: the debug drawer's set-up. */
    public final DebugDrawer appInitializer() {
        // Returns the drawer from its singleton holder, so calling it again returns the same
        // drawer.
        return this.debugDrawerProvider.get();
    }

    /** The seller API's Moshi, with the app's adapters. */
    public final Moshi moshi() {
        // Taken from the network component on each call; the stored account repositories serialize
        // with it.
        return this.networkComponentProvider.get().getMoshi();
    }

    @Override
    public final ExternalRouter getRouter() {
        // Same external router as externalRouter().
        return this.externalRouterProvider.get();
    }

    @Override
    public final GetAppLanguageUseCaseImpl getLocalizationUseCase() {
        // A new use case on each call over the one scoped localization repository;
        // getCalendarUseCase() and the onboarding check go through here.
        return new GetAppLanguageUseCaseImpl(this.localizationRepositoryProvider.get());
    }

    /** The app's locale (the menu's language switch changes it). */
    public final LocalizationRepositoryImpl localizationRepository() {
        // The scoped repository itself, not a copy; a locale change through it is seen by every
        // reader.
        return this.localizationRepositoryProvider.get();
    }

    /** The app-scoped caches (the same ones sign-out clears); the menu's language switch releases them. */
    public final java.util.Set<app.cache.base.Resettable> resettables() {
        // A new LinkedHashSet on each call holding the same nine scoped objects; it keeps the
        // listed order and would keep one entry for an object listed twice. Unlike
        // cleanUpUseCase(), it leaves out the secure preferences.
        return new LinkedHashSet<>(Arrays.asList(this.clearableStateProvider.get(),
                this.pushSettingsCacheProvider.get(), this.clearableHolderProvider.get(),
                this.scannerStorageProvider.get(), this.reviewFilterStateProvider.get(),
                this.questionStatusStateProvider.get(), this.selectedReviewStateProvider.get(),
                this.returnCacheProvider.get(), this.dalreMexHolderProvider.get()));
    }

    @Override
    public final AuthSession authSession() {
        // Same authenticator as getAuthSession().
        return this.screenAuthenticatorProvider.get();
    }

    @Override
    public final AuthStateHolder authStateHolder() {
        // Same holder as getAuthStateHolder().
        return this.authStateHolderProvider.get();
    }

    @Override
    public final ListenerRegistry listenerRegistry() {
        return this.listenerRegistryProvider.get();
    }

    @Override
    public final Retrofit.Builder retrofitBuilder() {
        // Each call asks RetrofitBuilderProvider; getRetrofitBuilder() does the same.
        return this.retrofitBuilderProvider.get();
    }

    /** The user storage: the current company's id as the title, the phone of the user's ID as the message (the registration masks it). */
    @Override
    public final TitledText titledText() {
        // The scoped anonymous TitledText, which reads the current company holder on each call.
        return this.userLocalStorageProvider.get();
    }

    @Override
    public final DialogStorage getFlowState() {
        // Same storage as dialogStorage() and getPostingsDialogStorage().
        return this.dialogStorageProvider.get();
    }

    @Override
    public final AppInfoRepository getStateHolder() {
        // Same BuildInfoImpl as sessionProvider().
        return this.appInfoRepositoryProvider.get();
    }

    @Override
    public final ClearableHolder getCallbacks() {
        // The scoped holder that getFeatureDependency() adapters also wrap.
        return this.clearableHolderProvider.get();
    }

    @Override
    public final ScannerStorage getFeatureApi() {
        // The scoped scanner storage that the company switch clears.
        return this.scannerStorageProvider.get();
    }

    @Override
    public final NetworkComponent getNetworkComponent() {
        return this.networkComponentProvider.get();
    }

    @Override
    public final Retrofit.Builder getRetrofitBuilder() {
        return this.retrofitBuilderProvider.get();
    }

    @Override
    public final ScreenRouter getScreenRouter() {
        return this.screenRouterProvider.get();
    }

    @Override
    public final ScannerPlaceholder getScannerDomain() {
        // A new placeholder on each call; nothing is shared.
        return new ScannerPlaceholder();
    }

    @Override
    public final AuthSession getAuthSession() {
        // The same authenticator authSession() returns.
        return this.screenAuthenticatorProvider.get();
    }

    @Override
    public final AuthStateHolder getAuthStateHolder() {
        return this.authStateHolderProvider.get();
    }

    @Override
    public final ListenerRegistry getListenerRegistry() {
        return this.listenerRegistryProvider.get();
    }

    @Override
    public final ReviewsRepositoryImpl getReviewsRepository() {
        // Scoped reviews repository.
        return this.reviewsRepositoryProvider.get();
    }

    @Override
    public final ReviewsAndQuestionsApi getReviewsApi() {
        return this.reviewsAndQuestionsApiProvider.get();
    }

    @Override
    public final ExternalRouter getNavigationRouter() {
        return this.externalRouterProvider.get();
    }

    @Override
    public final AccountRepository getCommonDependency() {
        // Same account repository as accountRepository().
        return this.accountRepositoryProvider.get();
    }

    @Override
    public final QuestionStatusState getQuestionStatusState() {
        return this.questionStatusStateProvider.get();
    }

    @Override
    public final SelectedReviewState getNetworkConfig() {
        // Returns the scoped SelectedReviewState under this name.
        return this.selectedReviewStateProvider.get();
    }

    @Override
    public final InMemoryStorageAdapter getFeatureDependency() {
        // A new adapter on each call over the scoped ClearableHolder, so all adapters share what
        // the holder keeps; getAnalyticsApi() and the growth interceptor use it.
        return new InMemoryStorageAdapter(this.clearableHolderProvider.get());
    }

    @Override
    public final MoneyFactory getAuthProvider() {
        return this.moneyFactoryProvider.get();
    }

    @Override
    public final MediaCarouselStore getStorage() {
        // A new store on each call over the scoped ClearableState, which sign-out clears.
        return new MediaCarouselStore(this.clearableStateProvider.get());
    }

    @Override
    public final ReturnCache getReturnsRepository() {
        return this.returnCacheProvider.get();
    }

    @Override
    public final GetAppLanguageUseCaseImpl getCalendarUseCase() {
        // Delegates, so it is also a fresh use case over the shared localization repository.
        return getLocalizationUseCase();
    }

    @Override
    public final NetworkComponent getNetworkApi() {
        return this.networkComponentProvider.get();
    }

    @Override
    public final AccountRepository getTracker() {
        return this.accountRepositoryProvider.get();
    }

    @Override
    public final app.info.AppInfoRepository getCacheProvider() {
        return this.buildInfoProvider.get();
    }

    @Override
    public final InMemoryStorageAdapter getAnalyticsApi() {
        // Delegates, so each call returns a new adapter over the same holder.
        return getFeatureDependency();
    }

    @Override
    public final DalreMexHolder getStatusApi() {
        return this.dalreMexHolderProvider.get();
    }

    @Override
    public final ApiClient getFilterApi() {
        // A new ApiClient on each call; getCommonRepositoryReports() does the same.
        return new ApiClient();
    }

    @Override
    public final Retrofit retrofit() {
        // The one scoped Retrofit with the tracked client.
        return this.retrofitProvider.get();
    }

    /** The sign-out (push unregistration, caches cleared, ID logout): the registration steps' back leaves through it. */
    @Override
    public final SignOutUseCaseImpl signOutUseCase() {
        // The scoped sign-out; repeated calls return the same object.
        return this.signOutUseCaseProvider.get();
    }

    @Override
    public final AccountRepository accountRepository() {
        return this.accountRepositoryProvider.get();
    }

    @Override
    public final app.money2.MoneyFactory moneyFactory() {
        // Returns the scoped factory under the app.money2 type.
        return this.moneyFactoryProvider.get();
    }

    @Override
    public final PreferencesStore preferencesStore() {
        // The app settings store; getCommonRepositoryStock() returns the same object.
        return this.appSettingsStorageProvider.get();
    }

    @Override
    public final ViewEventBus viewEventBus() {
        return this.viewEventBusProvider.get();
    }

    @Override
    public final DialogStorage dialogStorage() {
        return this.dialogStorageProvider.get();
    }

    /** The products screens' feature flags (ProductsDependencies): the debug drawer's flag pair. */
    public final FlagPair productFeatureFlags() {
        // Reads a field set by its initializer before the constructor body, so it is ready once
        // the component exists; the DebugAvailability is scoped and made at first use.
        return this.debugAvailabilityProvider.get();
    }

    @Override
    public final OnboardingStore onboardingStore() {
        // Same store as getSettingsDependencies().
        return this.onboardingStoreProvider.get();
    }

    @Override
    public final PushSettingsSource pushSettingsSource() {
        // The scoped source that push settings, sign-out and push registration share.
        return this.pushSettingsSourceProvider.get();
    }

    @Override
    public final url.GetUrlUseCase getUrlUseCase() {
        // Each call builds a new resolver through the unscoped provider.
        return this.getUrlUseCaseProvider.get();
    }

    @Override
    public final MainStateUseCase mainStateUseCase() {
        // A new use case on each call over the shared account repository.
        return new GetMainStateUseCase(this.accountRepositoryProvider.get());
    }

    @Override
    public final InputValidator isRegistrationCompletedUseCase() {
        // A new policy on each call over the shared account repository; pushRouter() builds the
        // same kind.
        return new AccountRegistrationPolicy(this.accountRepositoryProvider.get());
    }

    @Override
    public final app.callback.Executable resetPushSettingsPopUpUseCase() {
        // A new clear use case on each call over the scoped push settings source; the push
        // settings factory calls it through a method reference.
        return new ClearPushSettingsUseCase(this.pushSettingsSourceProvider.get());
    }

    public final PushSettingsCache pushSettingsCache() {
        // The scoped cache shared with the push settings repository.
        return this.pushSettingsCacheProvider.get();
    }

    @Override
    public final OnboardingStore getSettingsDependencies() {
        return this.onboardingStoreProvider.get();
    }

    @Override
    public final OnboardingScreens getAnalyticsDependencies() {
        // A new OnboardingScreens on each call, separate from the one the onboarding store holds.
        return new OnboardingScreens();
    }

    // AuthComponent's provisions (the sign-in screen's key)

    @Override
    public final Context getContext() {
        // The context passed to the constructor.
        return this.context;
    }

    @Override
    public final SecureSettingsRepository authRepository() {
        // The scoped secure settings repository.
        return this.secureSettingsRepositoryProvider.get();
    }

    @Override
    public final AppEnterCounterUpdater authNetwork() {
        // A new counter updater on each call, over a new SettingsRepository on the shared app
        // settings.
        return new AppEnterCounterUpdater(new SettingsRepository(this.appSettingsStorageProvider.get()));
    }

    @Override
    public final AppCipher authUseCase() {
        // A new cipher on each call; AeadProvider reads the context through a supplier, and
        // companyRepository() calls this each time it builds.
        return new CipherUseCaseFactory(new AeadProvider(() -> this.context)::get).get();
    }

    @Override
    public final CheckUserCompaniesUseCaseImpl checkUserCompaniesUseCase() {
        // Each call makes a new company switch through changeCurrentCompanyAndAccountUseCase(),
        // plus a new AccountMapper with its own CurrencyMapper.
        return new CheckUserCompaniesUseCaseImpl(changeCurrentCompanyAndAccountUseCase(),
                this.accountRepositoryProvider.get(), new AccountMapper(this.context, new CurrencyMapper()));
    }

    /** The company switch, shared by the company check and SingleViewModel (its SettingsStore). */
    public final ChangeCurrentCompanyAndAccountUseCaseImpl changeCurrentCompanyAndAccountUseCase() {
        // Switching company clears the company's screens' states (reviews, questions, returns,
        // scanner) before the bottom bar is told to update.
        CleanUpUseCase cleanCompanyData = new CleanUpUseCase(new LinkedHashSet<>(Arrays.asList(
                this.reviewFilterStateProvider.get(), this.questionStatusStateProvider.get(),
                this.selectedReviewStateProvider.get(), this.returnCacheProvider.get(),
                this.scannerStorageProvider.get())));
        // The Task adapts the suspend clean-up to a plain call: runBlocking blocks the calling
        // thread until all five states are cleared.
        Task cleanCompanyRelatedData = () -> {
            try {
                // EmptyCoroutineContext gives runBlocking no dispatcher of its own, so the
                // clean-up runs on the calling thread's event loop.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                        (scope, continuation) -> cleanCompanyData.execute(continuation));
            } catch (InterruptedException interrupted) {
                // runBlocking throws InterruptedException if the thread is interrupted; the flag
                // is set again so code further up the stack can still see the interrupt.
                Thread.currentThread().interrupt();
            }
        };
        // Each call builds a new switch with its own clean-up Task, sharing the scoped bus and
        // account repository.
        return new ChangeCurrentCompanyAndAccountUseCaseImpl(new RoleComparator(), cleanCompanyRelatedData,
                this.viewEventBusProvider.get(), this.accountRepositoryProvider.get());
    }

    @Override
    public final AccountInMemoryStorage authUseCases() {
        // The scoped account storage the current company holder also uses.
        return this.accountInMemoryStorageProvider.get();
    }

    @Override
    public final TokenInMemoryStorage userCompaniesStore() {
        // The scoped token storage.
        return this.tokenInMemoryStorageProvider.get();
    }

    @Override
    public final Logger logger() {
        // The Kotlin object's single instance.
        return Logger.INSTANCE;
    }

    @Override
    public final CurrentCompanyHolder errorHandler() {
        // The scoped current company holder.
        return this.currentCompanyHolderProvider.get();
    }

    @Override
    public final PlatformServiceAvailability availabilityStorage() {
        // The scoped PermissionCheckerImpl.
        return this.googleServicesAvailabilityProvider.get();
    }

    @Override
    public final CurrencyMapper analyticsTracker() {
        // A new mapper on each call.
        return new CurrencyMapper();
    }

    @Override
    public final ExperimentsGate localCache() {
        // First call builds and resets the gate; later calls return the same gate.
        return this.experimentsGateProvider.get();
    }

    @Override
    public final PlatformApi platformApi() {
        // A new factory on each call, given both network providers.
        return new PlatformApiFactory(this.networkComponentProvider, this.retrofitBuilderProvider).get();
    }

    @Override
    public final CompanyDao authInteractor() {
        // A new DAO provider on each call over the scoped database.
        return new AppDatabaseDaoProvider(this.appDatabaseProvider).get();
    }

    @Override
    public final CleanUpUseCase cleanUpUseCase() {
        // A new clean-up on each call over ten scoped objects: the nine in resettables() plus the
        // secure preferences. Sign-out keeps the one it got at its first build.
        return new CleanUpUseCase(new LinkedHashSet<>(Arrays.asList(this.clearableStateProvider.get(),
                this.pushSettingsCacheProvider.get(), this.clearableHolderProvider.get(),
                this.scannerStorageProvider.get(), this.reviewFilterStateProvider.get(),
                this.questionStatusStateProvider.get(), this.selectedReviewStateProvider.get(),
                this.returnCacheProvider.get(), this.dalreMexHolderProvider.get(),
                this.securePreferencesProvider.get())));
    }

    @Override
    public final SafeRegisterPushTokenUseCaseImpl safeRegisterPushTokenUseCase() {
        // One token lookup shared by registration and unregistration, so both use the same device
        // info, checker and token provider.
        GetPushTokenUseCase getPushToken = new GetPushTokenUseCase(new DeviceInfoProviderImpl(this.context),
                this.googleServicesAvailabilityProvider.get(), new FcmTokenProvider(),
                LocalizationRepositoryFactory.SingletonHolder.INSTANCE.get());
        // A new TokenHolder on each call, so registrations made through separate instances don't
        // share it.
        return new SafeRegisterPushTokenUseCaseImpl(new NotificationStatusImpl(this.context),
                new RegisterPushTokenUseCaseImpl(this.pushSettingsSourceProvider.get(), getPushToken),
                new UnregisterPushUseCaseImpl(this.pushSettingsSourceProvider.get(), getPushToken),
                new TokenHolder());
    }

    @Override
    public final AccountRepository deepLinkHandler() {
        // Same account repository as accountRepository().
        return this.accountRepositoryProvider.get();
    }

    @Override
    public final AccountRegistrationPolicy pushRouter() {
        // A new policy on each call, like isRegistrationCompletedUseCase().
        return new AccountRegistrationPolicy(this.accountRepositoryProvider.get());
    }

    @Override
    public final ExternalRouter navigationRouter() {
        return this.externalRouterProvider.get();
    }

    @Override
    public final CurrencyRepository loginRepository() {
        // The scoped currency repository.
        return this.currencyRepositoryProvider.get();
    }

    @Override
    public final ViewEventBus sellerCore() {
        // Same view event bus as viewEventBus().
        return this.viewEventBusProvider.get();
    }

    @Override
    public final AppInfoRepository sessionProvider() {
        // Same BuildInfoImpl as getStateHolder().
        return this.appInfoRepositoryProvider.get();
    }

    @Override
    public final CoroutineLauncher appConfig() {
        // A new launcher on each call, unlike getCoreApp(), which returns the scoped one.
        return new CoroutineLauncher();
    }

    @Override
    public final WebViewInfoProviderImpl webViewInfoProvider() {
        // A new provider on each call over the context.
        return new WebViewInfoProviderImpl(this.context);
    }

    @Override
    public final CompanyInMemoryStorage platformStreamRepository() {
        // The scoped company storage.
        return this.companyInMemoryStorageProvider.get();
    }

    @Override
    public final OzonIdCookiesProviderImpl ozonIdCookiesProvider() {
        // The scoped cookies provider the Sentry tracker factory reads too.
        return this.ozonIdCookiesProvider.get();
    }

    // SignInDependencies' provisions (the sign-in and PIN screens)

    @Override
    public final app.info.AppInfoRepository appInfoRepository() {
        // Same adapter as getCacheProvider().
        return this.buildInfoProvider.get();
    }

    /** The signed-in user's id and account, kept in the secure settings across restarts. */
    private ru.renlero.seller_app.platform_stream.auth.data.repository.AccountRepository storedAccountRepository() {
        // A new repository on each call over the scoped holder and secure settings, serializing
        // with moshi().
        return new ru.renlero.seller_app.platform_stream.auth.data.repository.AccountRepository(
                this.currentCompanyHolderProvider.get(), this.secureSettingsRepositoryProvider.get(), moshi());
    }

    /** The user's companies, stored encrypted with the PIN's passkey. */
    private CompanyRepository companyRepository() {
        // A new repository on each call with a new cipher from authUseCase().
        return new CompanyRepository(this.companyInMemoryStorageProvider.get(),
                this.secureSettingsRepositoryProvider.get(), this.securePreferencesProvider.get(),
                this.tokenInMemoryStorageProvider.get(), authUseCase());
    }

    /** Loads the user from the platform API and applies the companies, account and currencies. */
    private UserSessionInitializer userSessionInitializer() {
        // A new initializer on each call, with its own stored account and company repository from
        // the two methods above.
        return new UserSessionInitializer(platformApi(), this.currentCompanyHolderProvider.get(),
                this.currencyRepositoryProvider.get(), storedAccountRepository(), companyRepository());
    }

    @Override
    public final OzonIdSignInUseCase ozonIdSignInUseCase() {
        // The sign-in use case gets one stored account repository, while userSessionInitializer()
        // builds another, so the two don't share an instance.
        return new OzonIdSignInUseCase(storedAccountRepository(), new AccountMapper(this.context, new CurrencyMapper()),
                userSessionInitializer());
    }

    @Override
    public final CommonAlertDialogListener commonAlertDialogListener() {
        // A new listener on each call, writing to the scoped dialog storage.
        return new SetCommonAlertDialogDataUseCase(this.dialogStorageProvider.get());
    }

    @Override
    public final AuthRepository sessionAuthRepository() {
        // A new repository on each call over the scoped secure settings, token and company storage
        // and currencies.
        return new AuthRepository(this.secureSettingsRepositoryProvider.get(), this.tokenInMemoryStorageProvider.get(),
                this.companyInMemoryStorageProvider.get(), this.currencyRepositoryProvider.get());
    }

    /**
     * The biometric key in the device key store: creating the PIN makes a new one to encrypt the passkey
     * with, unlocking reads it back to decrypt it (the ciphers are AES/CBC without padding and the key
     * is used only after the user passes the biometric prompt).
     */
    @Override
    public final BiometricKeys biometricKeys() {
        // The key supplier runs only when BiometricKeys calls it, not when this method runs.
        return new BiometricKeys(() -> {
            // The generator comes from its provider's singleton holder.
            KeyGenerator generator = AesKeyGeneratorProvider.Holder.INSTANCE.getInstance().get();
            try {
                // The key is kept under the fixed alias "biometric_key", for both encrypting and
                // decrypting.
                generator.init(new KeyGenParameterSpec.Builder("biometric_key",
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setUserAuthenticationRequired(true)
                        .build());
            } catch (InvalidAlgorithmParameterException e) {
                // The supplier can't throw a checked exception, so a rejected key spec surfaces as
                // IllegalStateException.
                throw new IllegalStateException(e);
            }
            // The key is made in the device key store under the alias above.
            return generator.generateKey();
        }, BiometricKeyProvider.Holder.INSTANCE.getInstance());
    }

    @Override
    public final StoreUserDataUseCase storeUserDataUseCase() {
        // Each repository argument is a fresh instance from its builder method.
        return new StoreUserDataUseCase(sessionAuthRepository(), storedAccountRepository(), companyRepository(),
                this.currencyRepositoryProvider.get());
    }

    @Override
    public final SaveUserDataUseCase saveUserDataUseCase() {
        // Built from fresh repositories, a fresh registration policy, a new launcher from
        // appConfig() and a new session initializer with its own repositories.
        return new SaveUserDataUseCase(sessionAuthRepository(), companyRepository(), storedAccountRepository(),
                this.currencyRepositoryProvider.get(), isRegistrationCompletedUseCase(), this.viewEventBusProvider.get(),
                appConfig(), userSessionInitializer());
    }

    /** After the PIN: registers the push token, starts the analytics session, counts the day's entry. */
    @Override
    public final CompleteAuthUseCase completeAuthUseCase() {
        // A new use case on each call; authNetwork() and safeRegisterPushTokenUseCase() also build
        // new objects each time, while the account repository, trackers, bus and auth state are
        // shared.
        return new CompleteAuthUseCase(this.accountRepositoryProvider.get(), authNetwork(),
                this.analyticsEventTrackerProvider.get(), safeRegisterPushTokenUseCase(), this.viewEventBusProvider.get(),
                this.authStateHolderProvider.get());
    }

    // PostingsDependencies' provisions (the postings, carriages and their dialogs)

    /** The runtime permission requests the activity answers (camera, storage). */
    public final Provider<PermissionsRepositoryImpl> permissionsRepositoryProvider =
            new ScopedProvider<>(PermissionsRepositoryImpl::new);

    /**
     * Field initializers like this one run before the constructor body; the object itself is made
     * on the first get.
     */
    public final Provider<SplitPostingState> splitPostingStateProvider = new ScopedProvider<>(SplitPostingState::new);

    public final Provider<SearchFilterState> searchFilterStateProvider = new ScopedProvider<>(SearchFilterState::new);

    /**
     * Scoped; getPostingsCommonData() returns it.
     */
    public final Provider<PostingsCache> postingsCacheProvider = new ScopedProvider<>(PostingsCache::new);

    public final Provider<PostingInMemoryStorage> postingInMemoryStorageProvider =
            new ScopedProvider<>(PostingInMemoryStorage::new);

    /**
     * Scoped; getPostingsCommonRepository() returns it.
     */
    public final Provider<FlagStorage> flagStorageProvider = new ScopedProvider<>(FlagStorage::new);

    public final Provider<PostingsEventBus> postingsEventBusProvider = new ScopedProvider<>(PostingsEventBus::new);

    public final Provider<SearchStorage> searchStorageProvider = new ScopedProvider<>(SearchStorage::new);

    /** The dates picked in the calendar, handed from the picker to the screen that opened it. */
    public final Provider<CalendarPickerInMemoryStorage> calendarPickerStorageProvider =
            new ScopedProvider<>(CalendarPickerInMemoryStorage::new);

    public final Provider<ItemStorage> itemStorageProvider = new ScopedProvider<>(ItemStorage::new);

    public final Provider<RequestStateStorage> requestStateStorageProvider =
            new ScopedProvider<>(RequestStateStorage::new);

    /**
     * Scoped; getPostingsRepository() returns it.
     */
    public final Provider<PickDialogStorage> pickDialogStorageProvider = new ScopedProvider<>(PickDialogStorage::new);

    public final Provider<PostingMultiSelectCache> postingMultiSelectCacheProvider =
            new ScopedProvider<>(PostingMultiSelectCache::new);

    @Override
    public final PermissionsRepositoryImpl getPermissionsRepository() {
        // The scoped repository the activity answers through.
        return this.permissionsRepositoryProvider.get();
    }

    @Override
    public final SplitPostingState getCommonRepositoryOrder() {
        // The scoped SplitPostingState under this name.
        return this.splitPostingStateProvider.get();
    }

    @Override
    public final ApiClient getCommonRepositoryReports() {
        // A new ApiClient on each call.
        return new ApiClient();
    }

    @Override
    public final SearchFilterState getCommonRepositoryCart() {
        return this.searchFilterStateProvider.get();
    }

    @Override
    public final PreferencesStore getCommonRepositoryStock() {
        // The same app settings store as preferencesStore().
        return this.appSettingsStorageProvider.get();
    }

    @Override
    public final ViewEventBus getCoreDependencies() {
        return this.viewEventBusProvider.get();
    }

    @Override
    public final PostingsCache getPostingsCommonData() {
        return this.postingsCacheProvider.get();
    }

    @Override
    public final ModuleRegistry getPostingsDataSource() {
        // A new ModuleRegistry on each call.
        return new ModuleRegistry();
    }

    @Override
    public final PostingInMemoryStorage getPostingsCommonDataSource() {
        return this.postingInMemoryStorageProvider.get();
    }

    @Override
    public final FlagStorage getPostingsCommonRepository() {
        return this.flagStorageProvider.get();
    }

    @Override
    public final SourceHolder getPostingsStore() {
        // A new SourceHolder on each call over the shared app settings.
        return new SourceHolder(this.appSettingsStorageProvider.get());
    }

    @Override
    public final DefaultDateRangeFormatter getCalendarDomain() {
        // A new formatter on each call.
        return new DefaultDateRangeFormatter();
    }

    @Override
    public final AppUrlsFactoryImpl getAppUrlsFactory() {
        // A new factory on each call.
        return new AppUrlsFactoryImpl();
    }

    @Override
    public final PostingsEventBus getPostingsCore() {
        return this.postingsEventBusProvider.get();
    }

    /** Saves a downloaded PDF (labels, acts) to Downloads and hands out its content Uri. */
    @Override
    public final PdfDownloadSaver getCalendarApi() {
        // One ContextHolder shared by the saver and its URI resolver.
        ContextHolder contextHolder = new ContextHolder(this.context);
        return new PdfDownloadSaver(contextHolder, new FileUriResolver(contextHolder));
    }

    @Override
    public final SearchStorage getPostingsRepositoryService() {
        return this.searchStorageProvider.get();
    }

    @Override
    public final InMemoryCalendarSelectionSink getCalendarCommon() {
        // A new sink on each call writing into the scoped picker storage, so the screen that
        // opened the calendar reads the same storage.
        return new InMemoryCalendarSelectionSink(this.calendarPickerStorageProvider.get());
    }

    @Override
    public final CoroutineLauncher getCoreApp() {
        // The scoped launcher, unlike appConfig().
        return this.coroutineLauncherProvider.get();
    }

    @Override
    public final ItemStorage getDataModule() {
        return this.itemStorageProvider.get();
    }

    @Override
    public final LabelPrinter getDeliveryApi() {
        // A new printer on each call over the shared dialog storage.
        return new LabelPrinter(this.dialogStorageProvider.get());
    }

    @Override
    public final RequestStateStorage getPostingsService3() {
        return this.requestStateStorageProvider.get();
    }

    /** The postings' company id: the signed-in user's current company. */
    @Override
    public final ru.renlero.seller_app.common.data.repository.UserRepository getCommonRepository() {
        // The lambda reads the holder on every call, so the postings follow a company switch.
        return () -> this.currentCompanyHolderProvider.get().getCurrentCompanyId();
    }

    @Override
    public final PickDialogStorage getPostingsRepository() {
        return this.pickDialogStorageProvider.get();
    }

    @Override
    public final PostingMultiSelectCache getFormatter() {
        return this.postingMultiSelectCacheProvider.get();
    }

    @Override
    public final ScannerApi getScannerApi() {
        // Creates a new ScannerApi proxy on each call over the one scoped Retrofit.
        return retrofit().create(ScannerApi.class);
    }

    @Override
    public final DialogStorage getPostingsDialogStorage() {
        // Same storage as dialogStorage().
        return this.dialogStorageProvider.get();
    }

    @Override
    public final AccountRepository getPostingsAccountRepository() {
        return this.accountRepositoryProvider.get();
    }

    // ProductsComponent's provisions (the products key)

    public final Provider<ProductsRamCache> productsRamCacheProvider = new ScopedProvider<>(ProductsRamCache::new);

    public final Provider<PriceColorIndexCache> priceColorIndexCacheProvider =
            new ScopedProvider<>(PriceColorIndexCache::new);

    public final Provider<DeliverySlot> editMediaArgsRamCacheProvider = new ScopedProvider<>(DeliverySlot::new);

    /**
     * Built on the first get: the products API from the scoped Retrofit, the scoped RAM cache and
     * one EditCreateRamCache kept by this repository.
     */
    public final Provider<ProductsRepositoryImpl> productsRepositoryProvider = new ScopedProvider<>(
            () -> new ProductsRepositoryImpl(retrofit().create(ProductsApi.class), this.productsRamCacheProvider.get(),
                    new EditCreateRamCache()));

    @Override
    public final DiscountSettingsAction getProductsUseCase() {
        // A new action on each call over the scoped products repository.
        return new DiscountSettingsAction(this.productsRepositoryProvider.get());
    }

    @Override
    public final CommonDialogsStorageWriter getPromoNavigator() {
        // A new writer on each call over the shared dialog storage.
        return new CommonDialogsStorageWriter(this.dialogStorageProvider.get());
    }

    @Override
    public final GetLimitCreateProductUseCaseImpl getCreateProductLimitUseCase() {
        // A new use case on each call over the scoped products repository.
        return new GetLimitCreateProductUseCaseImpl(this.productsRepositoryProvider.get(), io.sentry.ViewTextHelpers.INSTANCE);
    }

    @Override
    public final GetLimitCreateProductUseCaseImpl getCategoryUseCase() {
        // Delegates, so it also returns a new instance each call.
        return getCreateProductLimitUseCase();
    }

    @Override
    public final PriceColorIndexCache getPromoRepository() {
        // The scoped PriceColorIndexCache.
        return this.priceColorIndexCacheProvider.get();
    }

    @Override
    public final NetworkComponent getNetworkClient() {
        // The scoped network component.
        return this.networkComponentProvider.get();
    }

    @Override
    public final ViewEventBus getCore() {
        return this.viewEventBusProvider.get();
    }

    @Override
    public final AccountRepository getPreferences() {
        return this.accountRepositoryProvider.get();
    }

    @Override
    public final MoneyFactory getFeatureFlags() {
        // The scoped MoneyFactory under this name.
        return this.moneyFactoryProvider.get();
    }

    @Override
    public final ProductsRepositoryImpl getProductsRepository() {
        return this.productsRepositoryProvider.get();
    }

    @Override
    public final DeliverySlot getAnalytics() {
        // Returns the scoped DeliverySlot held in editMediaArgsRamCacheProvider.
        return this.editMediaArgsRamCacheProvider.get();
    }

    @Override
    public final ProductsRamCache getPromoCache() {
        // The same RAM cache the products repository uses.
        return this.productsRamCacheProvider.get();
    }

    @Override
    public final PriceColorIndexMapperImpl getPromoLinks() {
        // A new mapper on each call.
        return new PriceColorIndexMapperImpl();
    }

    @Override
    public final GetProductCategoryTreeUseCaseImpl getProductCategoryTree() {
        // A new use case on each call, sharing the scoped repository and RAM cache.
        return new GetProductCategoryTreeUseCaseImpl(this.productsRepositoryProvider.get(),
                this.productsRamCacheProvider.get(), holder.AppComponentHolder.INSTANCE);
    }

    /**
     * The build's facts as app.info names them, read from the build info (platforminfo) and the
     * installed package.
     */
    public static final class BuildInfo implements app.info.AppInfoRepository {
        public final AppInfoRepository buildInfo;

        public final Context context;

        public BuildInfo(AppInfoRepository buildInfo, Context context) {
            this.buildInfo = buildInfo;
            this.context = context;
        }

        @Override
        public PlatformBuild getPlatformBuild() {
            // Delegates to the wrapped build info.
            return this.buildInfo.getPlatformBuild();
        }

        @Override
        public void clearCache() {
        }

        @Override
        public void refresh() {
            // Delegates to the wrapped build info.
            this.buildInfo.refresh();
        }

        @Override
        public String getVersion() {
            // The version name comes from the installed package info, not from the wrapped build
            // info.
            try {
                String name = this.context.getPackageManager().getPackageInfo(this.context.getPackageName(), 0).versionName;
                // A null versionName becomes an empty string.
                return name == null ? "" : name;
            } catch (android.content.pm.PackageManager.NameNotFoundException e) {
                // A missing package also gives an empty string, so getVersion() never returns
                // null.
                return "";
            }
        }

        @Override
        public String getBuildName() {
            // Read from the generated BuildConfig constant rather than from the wrapped build
            // info.
            return ru.renlero.seller_app.BuildConfig.BUILD_TYPE;
        }

        @Override
        public boolean isDebug() {
            // Compares with DEBUG; for a build type that is neither DEBUG nor RELEASE, both
            // isDebug() and isRelease() return false.
            return this.buildInfo.getBuildType() == BuildType.DEBUG;
        }

        @Override
        public boolean isTablet() {
            // The smallest width in dp decides: a 411 dp phone gives false, a 600 dp or wider
            // screen gives true.
            return this.context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
        }

        @Override
        public void onAppStarted() {
            // Passes the start on to the wrapped build info's onAppLaunch().
            this.buildInfo.onAppLaunch();
        }

        @Override
        public BuildType getBuildType() {
            // Delegates to the wrapped build info.
            return this.buildInfo.getBuildType();
        }

        @Override
        public void markUpdated() {
        }

        @Override
        public boolean isRelease() {
            // Compares with RELEASE, as isDebug() does with DEBUG.
            return this.buildInfo.getBuildType() == BuildType.RELEASE;
        }
    }

    // SingleActivity's provisions

    public final Provider<SettingsStore> settingsStoreProvider = this::changeCurrentCompanyAndAccountUseCase;

    /** The support chat's API over the seller API's Retrofit, as the messenger component builds it. */
    public final Provider<MessengerApiHolder> messengerApiHolderProvider =
            () -> new MessengerApiHolder(retrofit().create(MessengerApi.class));

    /**
     * Scoped; SingleViewModelFactory and dialogsViewModel() share this one bus.
     */
    public final Provider<SellerEventBus> sellerEventBusProvider = new ScopedProvider<>(SellerEventBus::new);

    /** One waiter for the PIN signal, shared by both deep-link interceptors. */
    public final Provider<DelayAfterAuthActionDelegateImpl> delayAfterAuthActionDelegateProvider =
            new ScopedProvider<>(() -> new DelayAfterAuthActionDelegateImpl(this.viewEventBusProvider.get()));

    /** The fragments of the graph that take constructor arguments; every other class falls back to the default. */
    public final Provider<AppFragmentFactory> appFragmentFactoryProvider =
            new ScopedProvider<>(() -> new AppFragmentFactory(this::fragmentCreators));

    /** The fullscreen dialog (a link's company switch) and the discount requests' screens take the factories of their view models. */
    private java.util.Map<Class<? extends androidx.fragment.app.Fragment>, javax.inject.Provider<androidx.fragment.app.Fragment>> fragmentCreators() {
        // An immutable map with one entry; the fullscreen dialog's factory can make only
        // FullscreenConfirmViewModel.
        java.util.Map<Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>> viewModels =
                java.util.Collections.singletonMap(FullscreenConfirmViewModel.class, () -> {
                    // The view model is built with the router, then injectBase sets its base
                    // dependencies before it is returned, so callers never see it half set up.
                    FullscreenConfirmViewModel viewModel = new FullscreenConfirmViewModel(this.screenRouterProvider.get());
                    viewModel.injectBase(this.screenAuthenticatorProvider.get(), this.authStateHolderProvider.get(),
                            this.listenerRegistryProvider.get(), this.screenRouterProvider.get());
                    return viewModel;
                });
        // Copies the discount requests' creators into a new HashMap, so the puts below leave the
        // component's own map as it is.
        java.util.Map<Class<? extends androidx.fragment.app.Fragment>, javax.inject.Provider<androidx.fragment.app.Fragment>> creators =
                new java.util.HashMap<>(this.discountRequestsComponentProvider.get().fragmentCreators());
        // A put replaces any creator the discount map had for the same class.
        creators.put(FullscreenDialogFragment.class,
                () -> new FullscreenDialogFragment(new ru.renlero.seller_app.core.base.AppViewModelFactory(viewModels)));
        // The pushSettingsFactory()::get reference is evaluated when the fragment is created, so
        // each PushSettingsFragment gets a new factory.
        creators.put(ru.renlero.seller_app.notifications.presentation.PushSettingsFragment.class,
                () -> new ru.renlero.seller_app.notifications.presentation.PushSettingsFragment(
                        new ru.renlero.seller_app.core.base.AppViewModelFactory(java.util.Collections.singletonMap(
                                ru.renlero.seller_app.notifications.presentation.PushSettingsViewModel.class,
                                pushSettingsFactory()::get))));
        // A new map on each call.
        return creators;
    }

    /** The notification settings' view model: the user's push categories at the server. */
    private ru.renlero.seller_app.notifications.presentation.PushSettingsFactory pushSettingsFactory() {
        // Passes providers and lambdas, not objects, so the use cases are made when the view model
        // asks for them; screenRouterProvider is passed twice, as the factory's parameters
        // require.
        return new ru.renlero.seller_app.notifications.presentation.PushSettingsFactory(
                dagger.internal.InstanceFactory.create(this.context), this.singleDispatcherProvider, this.accountRepositoryProvider::get,
                this.pushSettingsSourceProvider,
                () -> new ru.renlero.seller_app.notifications.domain.GetPushSettingsUseCase(
                        this.pushSettingsSourceProvider.get(), this.accountRepositoryProvider.get()),
                () -> new ru.renlero.seller_app.notifications.domain.SwitchPushSettingsUseCase(
                        this.pushSettingsSourceProvider.get(), this.accountRepositoryProvider.get()),
                this::resetPushSettingsPopUpUseCase,
                () -> new dialog.SetCommonInfoDialogDataUseCase(this.dialogStorageProvider.get()),
                this.screenRouterProvider, this.screenAuthenticatorProvider, this.authStateHolderProvider,
                this.listenerRegistryProvider, this.screenRouterProvider);
    }

    /** The discount requests' detail and reply screens, over the seller API. */
    public final Provider<ru.renlero.seller_app.discount_requests.di.DiscountRequestsComponent> discountRequestsComponentProvider =
            new ScopedProvider<>(() -> new ru.renlero.seller_app.discount_requests.di.DiscountRequestsComponent(retrofit(),
                    moneyFactory(), this.screenRouterProvider.get(), this.screenAuthenticatorProvider.get(),
                    this.authStateHolderProvider.get(), this.listenerRegistryProvider.get()));

    /**
     * Not scoped: each get makes a new DispatcherProviderImpl.
     */
    public final Provider<DispatcherProvider> singleDispatcherProvider = DispatcherProviderImpl::new;

    /**
     * Not scoped: each get builds a new update use case.
     */
    public final Provider<UpdateUserDataUseCase> updateUserDataUseCaseProvider = this::updateUserDataUseCase;

    private UpdateUserDataUseCase updateUserDataUseCase() {
        // One company repository and one stored account repository are built here and shared by
        // the store use case and the session initializer.
        CompanyRepository companyRepository = new CompanyRepository(this.companyInMemoryStorageProvider.get(),
                this.secureSettingsRepositoryProvider.get(), this.securePreferencesProvider.get(),
                this.tokenInMemoryStorageProvider.get(), authUseCase());
        ru.renlero.seller_app.platform_stream.auth.data.repository.AccountRepository storedAccount =
                new ru.renlero.seller_app.platform_stream.auth.data.repository.AccountRepository(
                        this.currentCompanyHolderProvider.get(), this.secureSettingsRepositoryProvider.get(), moshi());
        // Unlike saveUserDataUseCase(), the store step and the session initializer here share the
        // same two repositories.
        return new UpdateUserDataUseCase(
                new StoreUserDataUseCase(new AuthRepository(this.secureSettingsRepositoryProvider.get(),
                        this.tokenInMemoryStorageProvider.get(), this.companyInMemoryStorageProvider.get(),
                        this.currencyRepositoryProvider.get()),
                        storedAccount, companyRepository, this.currencyRepositoryProvider.get()),
                new AccountMapper(this.context, new CurrencyMapper()), isRegistrationCompletedUseCase(),
                this.viewEventBusProvider.get(), this.coroutineLauncherProvider.get(),
                new UserSessionInitializer(platformApi(), this.currentCompanyHolderProvider.get(),
                        this.currencyRepositoryProvider.get(), storedAccount, companyRepository),
                this.screenAuthenticatorProvider.get());
    }

    /**
     * Each get builds a new check, with its own company switch.
     */
    public final Provider<config.AppConfig> checkUserCompaniesUseCaseProvider = this::checkUserCompaniesUseCase;

    /**
     * Each get makes a new holder over a new SettingsRepository on the shared app settings.
     */
    public final Provider<app.review.AppSettingsHolder> reviewAppSettingsHolderProvider =
            () -> new app.review.AppSettingsHolder(new settings.SettingsRepository(this.appSettingsStorageProvider.get()));

    /**
     * Each get makes a new holder, as the line above does.
     */
    public final Provider<ReviewSettingsHolder> reviewSettingsHolderProvider =
            () -> new ReviewSettingsHolder(new settings.SettingsRepository(this.appSettingsStorageProvider.get()));

    /**
     * Scoped; the DAO is fetched once, at the first get, through the unscoped DAO provider.
     */
    public final Provider<PushStatusRepository> pushStatusRepositoryProvider = new ScopedProvider<>(
            () -> new PushStatusRepository(this.pushApiProvider.get(), this.appInfoRepositoryProvider.get()));

    /**
     * Each get builds a new use case over the shared user API and the scoped push status
     * repository.
     */
    public final Provider<SetPushStatusUseCase> setPushStatusUseCaseProvider =
            () -> new SetPushStatusUseCase(this.userApiProvider.get(), this.pushStatusRepositoryProvider.get());

    /**
     * Each get builds a new use case over the shared account repository.
     */
    public final Provider<GetCompanyUseCase> getCompanyUseCaseProvider =
            () -> new GetCompanyUseCase(this.accountRepositoryProvider.get());

    /**
     * Each get builds a new use case, which takes a new holder from the unscoped messenger API
     * provider.
     */
    public final Provider<Loader> checkNewMenuEventsUseCaseProvider =
            () -> new CheckNewMenuEventsUseCase(this.messengerApiHolderProvider.get());

    /**
     * Scoped; getCoreApp() and the update-user-data use case share it.
     */
    public final Provider<CoroutineLauncher> coroutineLauncherProvider = new ScopedProvider<>(CoroutineLauncher::new);

    /**
     * Each get builds a new interceptor, but the delay delegate is the scoped one.
     */
    public final Provider<CompanyDeepLinkInterceptor> companyDeepLinkInterceptorProvider =
            () -> new CompanyDeepLinkInterceptor(new NeedSwitchCompanyUseCase(this.accountRepositoryProvider.get()),
                    this.getCompanyUseCaseProvider.get(), this.screenAuthenticatorProvider.get(),
                    this.delayAfterAuthActionDelegateProvider.get());

    /**
     * Each get builds a new interceptor with two separate Russian-company checks over the same
     * account repository, plus a new URL resolver and a new storage adapter.
     */
    public final Provider<GrowthDeepLinkInterceptor> growthDeepLinkInterceptorProvider =
            () -> new GrowthDeepLinkInterceptor(this.screenRouterProvider.get(), this.externalRouterProvider.get(),
                    new ShouldShowCurrencyContentUseCase(new IsRussianCompanyUseCaseImpl(this.accountRepositoryProvider.get())),
                    isRegistrationCompletedUseCase(), this.screenAuthenticatorProvider.get(),
                    this.getCompanyUseCaseProvider.get(), () -> this.currentCompanyHolderProvider.get().getCurrentCompanyId(),
                    new IsRussianCompanyUseCaseImpl(this.accountRepositoryProvider.get()), getUrlUseCase(),
                    getFeatureDependency(), this.delayAfterAuthActionDelegateProvider.get());

    /**
     * Not scoped: each get builds a new delegate.
     */
    public final Provider<SingleViewModelPushDelegate> singleViewModelPushDelegateProvider = this::singleViewModelPushDelegate;

    private SingleViewModelPushDelegate singleViewModelPushDelegate() {
        // The retry use case shares the user API and push status repository with
        // setPushStatusUseCaseProvider; the token registration is built anew.
        return new SingleViewModelPushDelegate(
                new RetrySetPushStatusUseCase(this.userApiProvider.get(), this.pushStatusRepositoryProvider.get()),
                safeRegisterPushTokenUseCase(), this.screenAuthenticatorProvider.get());
    }

    /**
     * Each get builds a new delegate with the shared routers and a new URL resolver.
     */
    public final Provider<SingleViewModelNavigationDelegate> singleViewModelNavigationDelegateProvider =
            () -> new SingleViewModelNavigationDelegate(this.screenRouterProvider.get(), this.externalRouterProvider.get(),
                    getUrlUseCase());

    /**
     * Each get builds a new delegate with a new registration policy.
     */
    public final Provider<SingleViewModelIncompleteRegistrationDelegate> incompleteRegistrationDelegateProvider =
            () -> new SingleViewModelIncompleteRegistrationDelegate(isRegistrationCompletedUseCase(),
                    this.viewEventBusProvider.get());

    /**
     * All three localization arguments are the same scoped repository.
     */
    public final Provider<SingleViewModelLocaleDelegate> singleViewModelLocaleDelegateProvider =
            () -> new SingleViewModelLocaleDelegate(new SetLanguageOnAppEnterIfNeededUseCaseImpl(
                    new SyncSystemLanguageUseCase(new MapSystemLanguageToSupportedUseCase(this.localizationRepositoryProvider.get()),
                            this.localizationRepositoryProvider.get()),
                    this.accountRepositoryProvider.get(), this.localizationRepositoryProvider.get()));

    /**
     * Scoped; productFeatureFlags() and SingleViewModelFactory share the one DebugAvailability.
     */
    public final Provider<FlagPair> debugAvailabilityProvider = new ScopedProvider<>(
            () -> new DebugAvailability(this.appInfoRepositoryProvider.get(), this.accountRepositoryProvider.get(),
                    this.debugDrawerProvider.get()));

    /**
     * Returns the scoped fragment factory.
     */
    public final AppFragmentFactory getFragmentFactory() {
        return this.appFragmentFactoryProvider.get();
    }

    /** The chats' cache: dialogs and request topics of the current session. */
    public final Provider<ru.renlero.seller_app.chats.data.ChatsInMemoryStorage> chatsInMemoryStorageProvider =
            new ScopedProvider<>(ru.renlero.seller_app.chats.data.ChatsInMemoryStorage::new);

    /**
     * Scoped through a method reference, so chatsRepository() runs once.
     */
    public final Provider<ru.renlero.seller_app.chats.data.ChatsRepository> chatsRepositoryProvider =
            new ScopedProvider<>(this::chatsRepository);

    private ru.renlero.seller_app.chats.data.ChatsRepository chatsRepository() {
        // The support API is made right away from a new UsersSupportApiProvider; the chats storage
        // and user API are shared.
        return new ru.renlero.seller_app.chats.data.ChatsRepository(moshi(), this.userApiProvider.get(),
                new app.di.factories.UsersSupportApiProvider(this.helpers, this.networkComponentProvider,
                        this.retrofitBuilderProvider).get(),
                this.chatsInMemoryStorageProvider.get());
    }

    /**
     * Each get builds a new use case with a new filterer over the scoped chats repository.
     */
    public final Provider<ru.renlero.seller_app.chats.domain.LoadDialogsUseCase> loadDialogsUseCaseProvider =
            () -> new ru.renlero.seller_app.chats.domain.LoadDialogsUseCase(this.chatsRepositoryProvider.get(),
                    this.accountRepositoryProvider.get(),
                    new ru.renlero.seller_app.chats.domain.LoadDialogsUseCase.DialogsFilterer());

    public final ru.renlero.seller_app.core.SingleViewModelFactory singleViewModelFactory() {
        // A new factory on each call; it takes providers, so the view model resolves its
        // dependencies only when it uses them.
        return new ru.renlero.seller_app.core.SingleViewModelFactory(() -> this.context, this.singleDispatcherProvider,
                this.loadDialogsUseCaseProvider, this.reviewAppSettingsHolderProvider,
                this.checkUserCompaniesUseCaseProvider, this.reviewSettingsHolderProvider,
                this.updateUserDataUseCaseProvider, this.setPushStatusUseCaseProvider, this.getCompanyUseCaseProvider,
                this.viewEventBusProvider, this.sellerEventBusProvider, this.messengerEventBusProvider,
                this.checkNewMenuEventsUseCaseProvider, this.coroutineLauncherProvider, this.settingsStoreProvider,
                this.companyDeepLinkInterceptorProvider, this.growthDeepLinkInterceptorProvider,
                this.responseHealthRepositoryProvider, this.screenAuthenticatorProvider, this.externalRouterProvider,
                this.screenRouterProvider, this.singleViewModelPushDelegateProvider,
                this.singleViewModelNavigationDelegateProvider, this.incompleteRegistrationDelegateProvider,
                this.singleViewModelLocaleDelegateProvider, this.debugAvailabilityProvider,
                this.messengerInitializerProvider, this.valvarelInitializerProvider, this.messengerApiHolderProvider,
                this.authStateHolderProvider);
    }

    /** The Play in-app update (its manager made on first use, one per process). */
    public final Provider<app.update.InAppUpdateRepository> inAppUpdateRepositoryProvider =
            new ScopedProvider<>(this::inAppUpdateRepository);

    private app.update.InAppUpdateRepository inAppUpdateRepository() {
        // Called once through the scoped provider, so one update object per component.
        return new ru.renlero.seller.inAppUpdate.google.GoogleInAppUpdate(this.context);
    }

    /** SingleActivity's in-app update: the priority from app-version/android, Play's update flow, the "downloaded" snackbar. */
    public final ru.renlero.seller.inAppUpdate.presentation.SingleActivityInAppUpdateDelegate inAppUpdateDelegate() {
        // A new delegate on each call; the update API comes from a new factory, while the update
        // object and bus are shared.
        return new ru.renlero.seller.inAppUpdate.presentation.SingleActivityInAppUpdateDelegate(
                new ru.renlero.seller.inAppUpdate.domain.GetUpdatePriorityUseCase(
                        new inappupdate.InAppUpdateApiFactory(this.networkComponentProvider, this.retrofitBuilderProvider).get()),
                this.appInfoRepositoryProvider.get(), this.viewEventBusProvider.get(),
                this.inAppUpdateRepositoryProvider.get());
    }

    /** The topic picker's view models. */
    public final void inject(ru.renlero.seller_app.chats.presentation.topic_pick.IssueTopicPickDialogFragment fragment) {
        // A new map and factory on each injection.
        java.util.Map<Class<? extends androidx.lifecycle.ViewModel>, javax.inject.Provider<androidx.lifecycle.ViewModel>> factories =
                new java.util.HashMap<>();
        // The topic picker's view model is made with its no-argument constructor.
        factories.put(ru.renlero.seller_app.chats.presentation.topic_pick.TopicPickViewModel.class,
                ru.renlero.seller_app.chats.presentation.topic_pick.TopicPickViewModel::new);
        // Sets the factory on the fragment; it must run before the fragment asks for its view
        // model.
        fragment.setAppViewModelFactory(new ru.renlero.seller_app.core.base.AppViewModelFactory(factories));
    }

    /**
     * The chats list's view model (DialogsFragment takes it from an AppViewModelFactory scoped to the activity):
     * the dialogs from the chats repository, the request topics, the "notifications are off" dialog once.
     */
    public final ru.renlero.seller_app.chats.presentation.dialogs.DialogsViewModel dialogsViewModel() {
        // A new view model on each call; the chats repository, the bus instances and the app
        // settings are shared, while the use cases and mappers are made anew.
        return new ru.renlero.seller_app.chats.presentation.dialogs.DialogsViewModel(this.context,
                    this.singleDispatcherProvider.get(), this.loadDialogsUseCaseProvider.get(),
                    new ru.renlero.seller_app.chats.domain.DialogMapper(
                            new ru.renlero.seller_app.chats.domain.DialogMapper.ChatTypeMapper()),
                    this.chatsRepositoryProvider.get(),
                    new ru.renlero.seller_app.chats.domain.GetIssueTopicsUseCase(this.chatsRepositoryProvider.get()),
                    new notifications.CheckNotificationDialogNecessityUseCase(new NotificationStatusImpl(this.context),
                            this.appSettingsStorageProvider.get()),
                    new notifications.SetNotificationDialogAsShownUseCase(this.appSettingsStorageProvider.get()),
                    new settings.SettingsRepository(this.appSettingsStorageProvider.get()),
                    this.sellerEventBusProvider.get(), this.viewEventBusProvider.get(),
                    new ru.renlero.seller_app.chats.domain.ChatsRepositoryUseCase(this.chatsRepositoryProvider.get()),
                    new ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm.FullscreenConfirmDataProvider(),
                    this.screenRouterProvider.get());
    }
}
