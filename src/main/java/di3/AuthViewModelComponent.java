/*
 * Builds the providers behind four authentication ViewModels from an app-level and an auth-level
 * parent component, and exposes them as a map keyed by ViewModel class. The constructor wraps
 * parent-component getters in small Provider classes. It feeds those into switching providers and
 * factories in dependency order, then stores the four ViewModel providers in public fields.
 * viewModelProviders reads those fields, so it returns whatever the constructor assigned. Each
 * leaf provider fetches its object from a parent component on every get().
 */
package di3;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import java.util.Map;

import accountmeta.AccountMetaProviderImpl;
import accountmeta.AuthStateHolderImpl;
import accountmetaapi.AccountMetaApi;
import accountpolicy.AccountRegistrationPolicyImpl;
import analyticslog.AnalyticsLoggerImpl;
import analyticstracking.AnalyticsTrackerImpl;
import appinfo.AppInfoRepositoryImpl;
import authdata.AuthUseCasesImpl;
import authdata.CompanyDaoImpl;
import authdata.CompanyInMemoryStorageImpl;
import authdata.CurrenciesRemoteRepository;
import company.TokenInMemoryStorage;
import companydb.CompanyDbRepositoryImpl;
import component.ComponentBase;
import config.ConfigManager;
import dagger.internal.Provider;
import logging.Logger;
import login.AuthSessionImpl;
import login.LoginRepositoryImpl;
import loginprefs.LoginPreferencesImpl;
import pin.PinCheckUseCaseFactory;
import pin.PinCreateUseCaseFactory;
import pin.PinDataFactory;
import pin.PinStatelessFactory;
import providers.DependencySwitchingProvider;
import ru.renlero.seller.evdaLia.paymentType.presentation.PaymentTypeSwitchingProvider;
import ru.renlero.seller.evdaLia.promotionInfo.PromotionInfoSwitchingProvider;
import ru.renlero.seller.common.calendar.domain.CalendarSwitchingProvider;
import ru.renlero.seller.credit.presentation.telegramDialog.TelegramDialogSwitchingProvider;
import ru.renlero.seller.dashboard.master.domain.usecase.DashboardSwitchingProvider;
import ru.renlero.seller.menuScreen.domain.MenuScreenSwitchingProvider;
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.CarriageDetailSwitchingProvider;
import ru.renlero.seller.postings.postings.cancel.presentation.PostingCancelSwitchingProvider;
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.unsavedEditBarcodeDialog.UnsavedEditBarcodeSwitchingProvider;
import ru.renlero.seller.returns.detail.common.domain.ReturnDetailSwitchingProvider;
import ru.renlero.seller_app.chats.presentation.dialogs.ViewModelSwitchFactory;
import ru.renlero.seller_app.common.data.repository.WebViewInfoProviderImpl;
import ru.renlero.seller_app.core.CoroutineLauncher;
import ru.renlero.seller_app.core.ViewEventBus;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.platform_stream.auth.AuthSwitchingProvider;
import ru.renlero.seller_app.platform_stream.auth.OzonIdCookiesProviderImpl;
import ru.renlero.seller_app.platform_stream.auth.data.api.PlatformApi;
import ru.renlero.seller_app.platform_stream.auth.data.repository.SecureSettingsRepositoryImpl;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.AuthUseCaseImpl;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.AuthUseCaseSwitchingProvider;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.CheckUserCompaniesUseCaseImpl;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.CleanUpUseCase;
import ru.renlero.seller_app.platform_stream.auth.presentation.ozonid.OzonIdNotBoundViewModel;
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.create.PinCreateViewModel;
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.create.PinCreateViewModelFactory;
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.input.PinInputViewModel;
import ru.renlero.seller_app.platform_stream.auth.presentation.pin.input.PinInputViewModelFactory;
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInViewModel;
import ru.renlero.seller_app.push.domain.usecase.SafeRegisterPushTokenUseCaseImpl;

/**
 * Implements ComponentBase by overriding viewModelProviders. The two constructor arguments are the
 * only source of every dependency wired here.
 */
public final class AuthViewModelComponent implements ComponentBase {
  /**
   * Assigned once in the constructor and registered under SignInViewModel. It is built from 18
   * provider arguments plus selector 1, the widest set of inputs in this class.
   */
  public ViewModelSwitchFactory signInViewModelProvider;
  /**
   * Assigned in the constructor and registered under PinCreateViewModel. It shares
   * paymentTypeProvider with the pin-input factory.
   */
  public PinCreateViewModelFactory pinCreateViewModelProvider;
  /**
   * Assigned in the constructor and registered under PinInputViewModel. It is the only consumer of
   * cleanUpUseCaseProvider and of the posting-cancel switching provider.
   */
  public PinInputViewModelFactory pinInputViewModelProvider;
  /**
   * A PromotionInfoSwitchingProvider with selector 9, registered as the fourth entry of the
   * ViewModel map.
   */
  public PromotionInfoSwitchingProvider ozonIdViewModelProvider;

  public AuthViewModelComponent(final app.AppComponent appComponent,
      final calvitra.AuthComponent authComponentImpl) {
    // Leaf providers come first because later switching providers and factories take them as
    // constructor arguments, and each local must be declared before it is passed.
    CheckUserCompaniesUseCaseProvider checkUserCompaniesUseCaseProvider = new CheckUserCompaniesUseCaseProvider(authComponentImpl);
    AuthRepositoryProvider authRepositoryProvider = new AuthRepositoryProvider(authComponentImpl);
    // Reused twice: by the selector-1 auth switching provider just below, and directly by the
    // sign-in factory.
    CacheProvider cacheProvider = new CacheProvider(authComponentImpl);
    // The trailing int selects which dependency a switching provider builds.
    AuthSwitchingProvider authSwitchingProvider = new AuthSwitchingProvider(cacheProvider, 1);
    MapperProvider mapperProvider = new MapperProvider(authComponentImpl);
    ApiClientProvider apiClientProvider = new ApiClientProvider(authComponentImpl);
    RepositoryProvider repositoryProvider = new RepositoryProvider(authComponentImpl);
    DatabaseProvider databaseProvider = new DatabaseProvider(authComponentImpl);
    // Passed to eight later consumers: the telegram-dialog provider, both pin use-case factories,
    // the dependency provider, the menu-screen provider, the selector-0 auth use-case provider,
    // the posting-cancel provider and the pin-input factory. A change to what selector 2 builds
    // here reaches all of them.
    CarriageDetailSwitchingProvider carriageDetailProvider = new CarriageDetailSwitchingProvider(authRepositoryProvider,
        apiClientProvider, repositoryProvider, databaseProvider, 2);
    MoshiProvider moshiProvider = new MoshiProvider(authComponentImpl);
    AuthUseCaseProvider authUseCaseProvider = new AuthUseCaseProvider(authComponentImpl);
    // Takes carriageDetailProvider, so it must be created after it. It is then shared by the
    // dashboard, barcode, menu-screen and posting-cancel providers.
    TelegramDialogSwitchingProvider telegramDialogProvider = new TelegramDialogSwitchingProvider(authRepositoryProvider,
        mapperProvider, carriageDetailProvider, moshiProvider, authUseCaseProvider, repositoryProvider, 10);
    ExecutorProvider executorProvider = new ExecutorProvider(authComponentImpl);
    // Combines the auth repository, the selector-1 auth switching provider, the telegram-dialog
    // provider and the executor provider. It is reused by four later providers.
    DashboardSwitchingProvider dashboardProvider = new DashboardSwitchingProvider(authRepositoryProvider,
        authSwitchingProvider, telegramDialogProvider, executorProvider, 4);
    ContextProvider contextProvider = new ContextProvider(authComponentImpl);
    PreferencesProvider preferencesProvider = new PreferencesProvider(authComponentImpl);
    // Selector 1 with context and preferences inputs. The same class appears again below with
    // selector 0 and different inputs, and the two are separate instances.
    AuthUseCaseSwitchingProvider authUseCaseSwitchingProvider = new AuthUseCaseSwitchingProvider(contextProvider,
        preferencesProvider, 1);
    PlatformApiProvider platformApiProvider = new PlatformApiProvider(authComponentImpl);
    SchedulerProvider schedulerProvider = new SchedulerProvider(authComponentImpl);
    UnsavedEditBarcodeSwitchingProvider unsavedEditBarcodeProvider = new UnsavedEditBarcodeSwitchingProvider(platformApiProvider,
        schedulerProvider, databaseProvider, dashboardProvider, telegramDialogProvider, 2);
    // Passed only to the sign-in factory. It depends on three earlier switching providers, so it
    // has to follow all of them.
    CalendarSwitchingProvider calendarProvider = new CalendarSwitchingProvider(dashboardProvider,
        authUseCaseSwitchingProvider, unsavedEditBarcodeProvider, 9);
    ContextHolderProvider contextHolderProvider = new ContextHolderProvider(authComponentImpl);
    CoreProvider coreProvider = new CoreProvider(authComponentImpl);
    // Wraps appComponent rather than the auth component, like the writer, reader, storage and
    // service providers.
    RouterFacadeProvider routerFacadeProvider = new RouterFacadeProvider(appComponent);
    RouterProvider routerProvider = new RouterProvider(authComponentImpl);
    ConfigurationProvider configurationProvider = new ConfigurationProvider(authComponentImpl);
    // Same class as dashboardProvider but with selector 5 and entirely different inputs. Only the
    // sign-in factory receives it, so the two must not be swapped.
    DashboardSwitchingProvider secondDashboardProvider = new DashboardSwitchingProvider(repositoryProvider,
        databaseProvider, apiClientProvider, schedulerProvider, 5);
    WebViewInfoProvider webViewInfoProvider = new WebViewInfoProvider(authComponentImpl);
    NavigatorProvider navigatorProvider = new NavigatorProvider(authComponentImpl);
    OzonIdCookiesProvider ozonIdCookiesProvider = new OzonIdCookiesProvider(authComponentImpl);
    LoggerProvider loggerProvider = new LoggerProvider(authComponentImpl);
    // Writer, reader and storage providers all read from appComponent and are passed into every
    // one of the four ViewModel providers.
    WriterProvider writerProvider = new WriterProvider(appComponent);
    ReaderProvider readerProvider = new ReaderProvider(appComponent);
    StorageProvider storageProvider = new StorageProvider(appComponent);
    // writerProvider fills two argument slots and routerFacadeProvider two, so each pair of
    // parameters gets the same instance. The nested providers implement raw Provider, so the
    // compiler accepts any of them in any slot, and a change to the factory's parameter order must
    // be mirrored here by position.
    signInViewModelProvider = new ViewModelSwitchFactory(checkUserCompaniesUseCaseProvider, calendarProvider,
        contextHolderProvider, coreProvider, routerFacadeProvider, routerProvider, configurationProvider,
        secondDashboardProvider, webViewInfoProvider, navigatorProvider, cacheProvider, ozonIdCookiesProvider,
        loggerProvider, writerProvider, readerProvider, writerProvider, storageProvider, routerFacadeProvider, 1);
    // A fresh PinDataFactory instance, while the stateless factory below is taken from a shared
    // holder instance.
    PinDataFactory pinDataFactory = new PinDataFactory();
    PinStatelessFactory pinStatelessFactory = PinStatelessFactory.InstanceHolder.INSTANCE;
    // Selector 6 over the two pin factories. Both pin use-case factories below receive it.
    ReturnDetailSwitchingProvider returnDetailProvider = new ReturnDetailSwitchingProvider(pinDataFactory,
        pinStatelessFactory, 6);
    PinCreateUseCaseFactory pinCreateUseCaseFactory = new PinCreateUseCaseFactory(returnDetailProvider,
        carriageDetailProvider, contextProvider);
    // Also selector 6, but on a different class; the selector is read per class, so matching
    // numbers do not mean matching dependencies.
    DependencySwitchingProvider dependencyProvider = new DependencySwitchingProvider(authUseCaseProvider,
        carriageDetailProvider, 6);
    ClientProvider clientProvider = new ClientProvider(authComponentImpl);
    SecondaryServiceProvider secondaryServiceProvider = new SecondaryServiceProvider(authComponentImpl);
    ServiceProvider serviceProvider = new ServiceProvider(appComponent);
    SafeRegisterPushTokenUseCaseProvider safeRegisterPushTokenUseCaseProvider = new SafeRegisterPushTokenUseCaseProvider(authComponentImpl);
    // Selector 11. Four of its inputs (client, secondary service, service, push-token use case)
    // are built just above, and the first three of those are used only here and, for
    // clientProvider, by the pin-input factory. Both pin ViewModel factories share this instance.
    PaymentTypeSwitchingProvider paymentTypeProvider = new PaymentTypeSwitchingProvider(clientProvider,
        secondaryServiceProvider, serviceProvider, safeRegisterPushTokenUseCaseProvider, contextHolderProvider,
        writerProvider, 11);
    // Only the pin-create factory receives it.
    MenuScreenSwitchingProvider menuScreenProvider = new MenuScreenSwitchingProvider(carriageDetailProvider,
        dashboardProvider, telegramDialogProvider, databaseProvider, 4);
    // writerProvider fills the 6th and 8th slots and routerFacadeProvider the 5th and 10th, each
    // with the same instance.
    pinCreateViewModelProvider = new PinCreateViewModelFactory(pinCreateUseCaseFactory, dependencyProvider,
        paymentTypeProvider, menuScreenProvider, routerFacadeProvider, writerProvider, readerProvider,
        writerProvider, storageProvider, routerFacadeProvider);
    // Takes the same inputs as the pin-create use-case factory plus authUseCaseProvider.
    PinCheckUseCaseFactory pinCheckUseCaseFactory = new PinCheckUseCaseFactory(returnDetailProvider,
        carriageDetailProvider, authUseCaseProvider, contextProvider);
    // Selector 0 with carriage-detail and auth use-case inputs, distinct from the selector-1
    // instance above. It is passed only to the pin-input factory.
    AuthUseCaseSwitchingProvider secondAuthUseCaseSwitchingProvider = new AuthUseCaseSwitchingProvider(carriageDetailProvider,
        authUseCaseProvider, 0);
    CleanUpUseCaseProvider cleanUpUseCaseProvider = new CleanUpUseCaseProvider(authComponentImpl);
    SessionProvider sessionProvider = new SessionProvider(authComponentImpl);
    // Selector 2 over eight providers and the only consumer of sessionProvider. It must follow
    // unsavedEditBarcodeProvider, which it receives.
    PostingCancelSwitchingProvider postingCancelProvider = new PostingCancelSwitchingProvider(carriageDetailProvider,
        telegramDialogProvider, dashboardProvider, databaseProvider, sessionProvider, contextHolderProvider,
        coreProvider, unsavedEditBarcodeProvider, 2);
    // readerProvider fills the 9th and 13th slots, writerProvider the 12th and 14th, and
    // routerFacadeProvider the 10th and 16th.
    pinInputViewModelProvider = new PinInputViewModelFactory(pinCheckUseCaseFactory, secondAuthUseCaseSwitchingProvider,
        cleanUpUseCaseProvider, paymentTypeProvider, postingCancelProvider, carriageDetailProvider,
        contextHolderProvider, coreProvider, readerProvider, routerFacadeProvider, clientProvider, writerProvider,
        readerProvider, writerProvider, storageProvider, routerFacadeProvider);
    // Selector 9 matches calendarProvider's number, but on a different class, so it selects
    // independently. routerFacadeProvider fills the first and last slots.
    ozonIdViewModelProvider = new PromotionInfoSwitchingProvider(routerFacadeProvider, routerProvider,
        readerProvider, writerProvider, storageProvider, routerFacadeProvider, 9);
  }

  @Override
  public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
    // A new builder is made on every call, with 4 matching the four entries put below.
    dagger.internal.f_2 builder = new dagger.internal.f_2(4);
    ViewModelSwitchFactory signInProvider = signInViewModelProvider;
    // Entries are put into the map held in the builder's field. The raw Map lets the raw provider
    // objects go in without casts.
    Map contributions = builder.a;
    contributions.put(SignInViewModel.class, signInProvider);
    contributions.put(PinCreateViewModel.class, pinCreateViewModelProvider);
    contributions.put(PinInputViewModel.class, pinInputViewModelProvider);
    contributions.put(OzonIdNotBoundViewModel.class, ozonIdViewModelProvider);
    // Callers get the result of builder.a(), not the contributions map itself. The four provider
    // instances are the same on every call because they come from fields set once in the
    // constructor.
    return builder.a();
  }

  /**
   * Every nested provider keeps a component reference and, on each get(), calls one getter, passes
   * the result to Preconditions.checkNotNullFromComponent and returns that same object. Nothing is cached here. Because Provider is
   * used raw, get() returns Object, and consumers rely on the concrete type each one returns.
   */
  public static final class SessionProvider implements Provider {
    public final calvitra.AuthComponent component;

    public SessionProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      // The getter getPushRouter yields an AccountRegistrationPolicyImpl. postingCancelProvider is
      // the only consumer of this provider.
      AccountRegistrationPolicyImpl policy = component.getPushRouter();
      Preconditions.checkNotNullFromComponent(policy);
      return policy;
    }
  }

  /**
   * Returns the component's CleanUpUseCase. Only the pin-input factory receives this provider.
   */
  public static final class CleanUpUseCaseProvider implements Provider {
    public final calvitra.AuthComponent component;

    public CleanUpUseCaseProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      CleanUpUseCase useCase = component.getCleanUpUseCase();
      Preconditions.checkNotNullFromComponent(useCase);
      return useCase;
    }
  }

  /**
   * Returns a SafeRegisterPushTokenUseCaseImpl. Only paymentTypeProvider receives it.
   */
  public static final class SafeRegisterPushTokenUseCaseProvider implements Provider {
    public final calvitra.AuthComponent component;

    public SafeRegisterPushTokenUseCaseProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      SafeRegisterPushTokenUseCaseImpl useCase = component.getSafeRegisterPushTokenUseCase();
      Preconditions.checkNotNullFromComponent(useCase);
      return useCase;
    }
  }

  /**
   * Reads from AppComponent, not the auth component, and yields an AnalyticsLoggerImpl. Only
   * paymentTypeProvider receives it.
   */
  public static final class ServiceProvider implements Provider {
    public final app.AppComponent component;

    public ServiceProvider(app.AppComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      AnalyticsLoggerImpl logger = component.getAnalyticsLogger();
      Preconditions.checkNotNullFromComponent(logger);
      return logger;
    }
  }

  /**
   * getAuthNetwork yields an AccountMetaApi. Only paymentTypeProvider receives it.
   */
  public static final class SecondaryServiceProvider implements Provider {
    public final calvitra.AuthComponent component;

    public SecondaryServiceProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      AccountMetaApi api = component.getAuthNetwork();
      Preconditions.checkNotNullFromComponent(api);
      return api;
    }
  }

  /**
   * getDeepLinkHandler yields an AccountMetaProviderImpl. It is passed to paymentTypeProvider and
   * to the pin-input factory.
   */
  public static final class ClientProvider implements Provider {
    public final calvitra.AuthComponent component;

    public ClientProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      AccountMetaProviderImpl provider = component.getDeepLinkHandler();
      Preconditions.checkNotNullFromComponent(provider);
      return provider;
    }
  }

  /**
   * AppComponent's getListenerRegistry yields a LoginRepositoryImpl. Each of the four ViewModel
   * providers receives it once.
   */
  public static final class StorageProvider implements Provider {
    public final app.AppComponent component;

    public StorageProvider(app.AppComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      LoginRepositoryImpl repository = component.getListenerRegistry();
      Preconditions.checkNotNullFromComponent(repository);
      return repository;
    }
  }

  /**
   * AppComponent's getAuthSession yields an AuthSessionImpl. The sign-in, pin-create and fourth
   * ViewModel providers get it once each, and the pin-input factory gets it twice.
   */
  public static final class ReaderProvider implements Provider {
    public final app.AppComponent component;

    public ReaderProvider(app.AppComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      AuthSessionImpl session = component.getAuthSession();
      Preconditions.checkNotNullFromComponent(session);
      return session;
    }
  }

  /**
   * AppComponent's getAuthStateHolder yields an AuthStateHolderImpl. It is the most widely passed
   * provider: twice each to the sign-in, pin-create and pin-input factories, and once each to
   * paymentTypeProvider and the fourth ViewModel provider.
   */
  public static final class WriterProvider implements Provider {
    public final app.AppComponent component;

    public WriterProvider(app.AppComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      AuthStateHolderImpl holder = component.getAuthStateHolder();
      Preconditions.checkNotNullFromComponent(holder);
      return holder;
    }
  }

  /**
   * Returns the auth component's Logger. Only the sign-in factory receives it.
   */
  public static final class LoggerProvider implements Provider {
    public final calvitra.AuthComponent component;

    public LoggerProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      Logger logger = component.getLogger();
      Preconditions.checkNotNullFromComponent(logger);
      return logger;
    }
  }

  /**
   * Returns the component's cookies-provider implementation. Only the sign-in factory receives it.
   */
  public static final class OzonIdCookiesProvider implements Provider {
    public final calvitra.AuthComponent component;

    public OzonIdCookiesProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      OzonIdCookiesProviderImpl provider = component.getOzonIdCookiesProvider();
      Preconditions.checkNotNullFromComponent(provider);
      return provider;
    }
  }

  /**
   * getStorage yields a LoginPreferencesImpl. Only the sign-in factory receives it.
   */
  public static final class NavigatorProvider implements Provider {
    public final calvitra.AuthComponent component;

    public NavigatorProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      LoginPreferencesImpl preferences = component.getStorage();
      Preconditions.checkNotNullFromComponent(preferences);
      return preferences;
    }
  }

  /**
   * Returns a WebViewInfoProviderImpl. Only the sign-in factory receives it.
   */
  public static final class WebViewInfoProvider implements Provider {
    public final calvitra.AuthComponent component;

    public WebViewInfoProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      WebViewInfoProviderImpl provider = component.getWebViewInfoProvider();
      Preconditions.checkNotNullFromComponent(provider);
      return provider;
    }
  }

  /**
   * getLocalCache yields a ConfigManager. Only the sign-in factory receives it.
   */
  public static final class ConfigurationProvider implements Provider {
    public final calvitra.AuthComponent component;

    public ConfigurationProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      ConfigManager configManager = component.getLocalCache();
      Preconditions.checkNotNullFromComponent(configManager);
      return configManager;
    }
  }

  /**
   * getNavigationRouter yields an ExternalRouter. It is passed to the sign-in factory and the
   * fourth ViewModel provider.
   */
  public static final class RouterProvider implements Provider {
    public final calvitra.AuthComponent component;

    public RouterProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      ExternalRouter router = component.getNavigationRouter();
      Preconditions.checkNotNullFromComponent(router);
      return router;
    }
  }

  /**
   * AppComponent's getScreenRouter yields a ScreenRouter. Every ViewModel provider receives this
   * one instance in two slots.
   */
  public static final class RouterFacadeProvider implements Provider {
    public final app.AppComponent component;

    public RouterFacadeProvider(app.AppComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      ScreenRouter router = component.getScreenRouter();
      Preconditions.checkNotNullFromComponent(router);
      return router;
    }
  }

  /**
   * getAppConfig yields a CoroutineLauncher. It is passed to the sign-in factory, the
   * posting-cancel provider and the pin-input factory.
   */
  public static final class CoreProvider implements Provider {
    public final calvitra.AuthComponent component;

    public CoreProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      CoroutineLauncher launcher = component.getAppConfig();
      Preconditions.checkNotNullFromComponent(launcher);
      return launcher;
    }
  }

  /**
   * getSellerCore yields a ViewEventBus. It is passed to the sign-in factory, paymentTypeProvider,
   * the posting-cancel provider and the pin-input factory.
   */
  public static final class ContextHolderProvider implements Provider {
    public final calvitra.AuthComponent component;

    public ContextHolderProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      ViewEventBus eventBus = component.getSellerCore();
      Preconditions.checkNotNullFromComponent(eventBus);
      return eventBus;
    }
  }

  /**
   * getErrorHandler yields a CurrenciesRemoteRepository. It is passed to the barcode provider and
   * the selector-5 dashboard provider.
   */
  public static final class SchedulerProvider implements Provider {
    public final calvitra.AuthComponent component;

    public SchedulerProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      CurrenciesRemoteRepository repository = component.getErrorHandler();
      Preconditions.checkNotNullFromComponent(repository);
      return repository;
    }
  }

  /**
   * Returns the component's PlatformApi. Only the barcode switching provider receives it.
   */
  public static final class PlatformApiProvider implements Provider {
    public final calvitra.AuthComponent component;

    public PlatformApiProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      PlatformApi api = component.getPlatformApi();
      Preconditions.checkNotNullFromComponent(api);
      return api;
    }
  }

  /**
   * getAnalyticsTracker yields an AnalyticsTrackerImpl. Only the selector-1 auth use-case
   * switching provider receives it.
   */
  public static final class PreferencesProvider implements Provider {
    public final calvitra.AuthComponent component;

    public PreferencesProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      AnalyticsTrackerImpl tracker = component.getAnalyticsTracker();
      Preconditions.checkNotNullFromComponent(tracker);
      return tracker;
    }
  }

  /**
   * Returns the Android Context held by the auth component. It is passed to the selector-1 auth
   * use-case switching provider and to both pin use-case factories.
   */
  public static final class ContextProvider implements Provider {
    public final calvitra.AuthComponent component;

    public ContextProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      Context context = component.getContext();
      Preconditions.checkNotNullFromComponent(context);
      return context;
    }
  }

  /**
   * getAuthUseCases yields an AuthUseCasesImpl. Only the selector-4 dashboard provider receives
   * it.
   */
  public static final class ExecutorProvider implements Provider {
    public final calvitra.AuthComponent component;

    public ExecutorProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      AuthUseCasesImpl useCases = component.getAuthUseCases();
      Preconditions.checkNotNullFromComponent(useCases);
      return useCases;
    }
  }

  /**
   * Returns an AuthUseCaseImpl. It is passed to the telegram-dialog provider, the dependency
   * provider, the pin-check use-case factory and the selector-0 auth use-case switching provider.
   */
  public static final class AuthUseCaseProvider implements Provider {
    public final calvitra.AuthComponent component;

    public AuthUseCaseProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      AuthUseCaseImpl useCase = component.getAuthUseCase();
      Preconditions.checkNotNullFromComponent(useCase);
      return useCase;
    }
  }

  /**
   * Returns the component's getMoshi value, typed with a class from the Moshi package. Only the
   * telegram-dialog provider receives it.
   */
  public static final class MoshiProvider implements Provider {
    public final calvitra.AuthComponent component;

    public MoshiProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      com.squareup.moshi.c0 moshi = component.getMoshi();
      Preconditions.checkNotNullFromComponent(moshi);
      return moshi;
    }
  }

  /**
   * getLoginRepository yields a CompanyDbRepositoryImpl. It has five consumers: the
   * carriage-detail, barcode, selector-5 dashboard, menu-screen and posting-cancel providers.
   */
  public static final class DatabaseProvider implements Provider {
    public final calvitra.AuthComponent component;

    public DatabaseProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      CompanyDbRepositoryImpl repository = component.getLoginRepository();
      Preconditions.checkNotNullFromComponent(repository);
      return repository;
    }
  }

  /**
   * getPlatformStreamRepository yields a CompanyInMemoryStorageImpl. It is passed to the
   * carriage-detail, telegram-dialog and selector-5 dashboard providers.
   */
  public static final class RepositoryProvider implements Provider {
    public final calvitra.AuthComponent component;

    public RepositoryProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      CompanyInMemoryStorageImpl storage = component.getPlatformStreamRepository();
      Preconditions.checkNotNullFromComponent(storage);
      return storage;
    }
  }

  /**
   * getUserCompaniesStore yields a TokenInMemoryStorage. It is passed to the carriage-detail and
   * selector-5 dashboard providers.
   */
  public static final class ApiClientProvider implements Provider {
    public final calvitra.AuthComponent component;

    public ApiClientProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      TokenInMemoryStorage storage = component.getUserCompaniesStore();
      Preconditions.checkNotNullFromComponent(storage);
      return storage;
    }
  }

  /**
   * getAuthInteractor yields a CompanyDaoImpl. Only the telegram-dialog provider receives it.
   */
  public static final class MapperProvider implements Provider {
    public final calvitra.AuthComponent component;

    public MapperProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      CompanyDaoImpl dao = component.getAuthInteractor();
      Preconditions.checkNotNullFromComponent(dao);
      return dao;
    }
  }

  /**
   * getSessionProvider yields an AppInfoRepositoryImpl. It is passed to the selector-1 auth
   * switching provider and the sign-in factory.
   */
  public static final class CacheProvider implements Provider {
    public final calvitra.AuthComponent component;

    public CacheProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      AppInfoRepositoryImpl repository = component.getSessionProvider();
      Preconditions.checkNotNullFromComponent(repository);
      return repository;
    }
  }

  /**
   * getAuthRepository yields a SecureSettingsRepositoryImpl. It is passed to the carriage-detail,
   * telegram-dialog and selector-4 dashboard providers.
   */
  public static final class AuthRepositoryProvider implements Provider {
    public final calvitra.AuthComponent component;

    public AuthRepositoryProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      SecureSettingsRepositoryImpl repository = component.getAuthRepository();
      Preconditions.checkNotNullFromComponent(repository);
      return repository;
    }
  }

  /**
   * Returns a CheckUserCompaniesUseCaseImpl. Only the sign-in factory receives it, as its first
   * argument.
   */
  public static final class CheckUserCompaniesUseCaseProvider implements Provider {
    public final calvitra.AuthComponent component;

    public CheckUserCompaniesUseCaseProvider(calvitra.AuthComponent component) {
      this.component = component;
    }

    @Override
    public final Object get() {
      CheckUserCompaniesUseCaseImpl useCase = component.getCheckUserCompaniesUseCase();
      Preconditions.checkNotNullFromComponent(useCase);
      return useCase;
    }
  }
}
