/*
 * Assembles the dependencies for the menu screen and its feedback dialog, and hands them out as a
 * map from view-model class to factory. Each nested provider holds one parent component, either
 * AuthComponent or AppComponent. The provider constructors only store that reference, and the
 * single dependency is fetched when get() runs. The constructor creates every provider, feeds some
 * into intermediate factories, and passes those and the rest into the two view-model factories
 * kept in public fields. viewModels() reads those fields, so consumers receive whatever the fields
 * hold at call time.
 */
package app.di.menu;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import dagger.internal.Preconditions;

import dagger.internal.MapBuilder;

import app.component.AuthComponent;
import app.di.AppComponent;
import app.di.base.ComponentBase;
import dagger.internal.Provider;

import java.util.Map;

import ru.renlero.android.messenger.framework.data.IndexedProvider;
import ru.renlero.android.messenger.framework.data.IndexedProviderFactory;
import ru.renlero.android.messenger.framework.presentation.chatlist.viewmodel.ChatListProvider;
import ru.renlero.seller.dashboard.common.data.repository.DashboardProviderFactory;
import ru.renlero.seller.feedbackDialog.presentation.FeedbackDialogViewModel;
import ru.renlero.seller.feedbackDialog.presentation.FeedbackDialogViewModelFactory;
import ru.renlero.seller.localization.domain.usecase.ChangeLanguageUseCaseImpl;
import ru.renlero.seller.localization.domain.usecase.GetAppLanguageUseCaseImpl;
import storage.memory.InMemoryStorageAdapter;
import ru.renlero.seller.localization.domain.usecase.IsRussianCompanyUseCaseImpl;
import ru.renlero.seller.localization.domain.usecase.LanguageChangeAnalyticsUseCase;
import ru.renlero.seller.menuScreen.domain.MenuDomainDependencyFactory;
import ru.renlero.seller.menuScreen.presentation.MenuPresentationViewModelFactory;
import ru.renlero.seller.menuScreen.presentation.MenuViewModel;
import ru.renlero.seller.menuScreen.presentation.delegates.ViewModelSwitchProvider;
import ru.renlero.seller.menuScreen.presentation.utils.MenuSnackbarFactoryProvider;
import ru.renlero.seller.menuScreen.presentation.utils.PushAndTrackerProvider;
import ru.renlero.seller_app.common.data.repository.DeviceInfoProviderImpl;
import ru.renlero.seller_app.core.ViewEventBus;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.ChangeCurrentCompanyAndAccountUseCaseImpl;
import ru.renlero.seller.localization.domain.usecase.ResolveLocalizedUrlUseCase;
import app.loader.Loader;
import app.action.Action;
import app.action2.NoOpAction;
import app.label.LabelPrinter;
import currency.CompanyChecker;
import app.auth.policy.AccountRegistrationPolicy;
import app.info.AppInfoRepository;
import auth.state.AuthStateHolder;
import auth.state.AccountRepository;
import app.auth.ListenerRegistry;
import app.auth.AuthSession;
import permissions.PermissionRequester;
import domain.permission.CompanyPermissionCheck;
import app.holder2.BooleanHolder;

/**
 * Meets ComponentBase through viewModels() alone. The nested providers are public static, so each
 * can also be built on its own from a parent component.
 */
public final class MenuComponent implements ComponentBase {
    /**
     * Built in the constructor from twenty providers and a trailing int 0, and registered under
     * MenuViewModel.class by viewModels(). The field is public and non-final, so a reassignment
     * after construction changes what later viewModels() calls return.
     */
    public MenuPresentationViewModelFactory menuViewModel;

    /**
     * Registered under FeedbackDialogViewModel.class. Like menuViewModel, it is set before the
     * constructor returns, so neither field is null on a freshly built component.
     */
    public FeedbackDialogViewModelFactory feedbackViewModel;

    /**
     * Every provider below has the same shape: call one getter on the held component, pass the
     * result to Preconditions.checkNotNullFromComponent, and return it. get() is typed Object, so consumers receive the value
     * untyped.
     */
    public static final class LocaleUseCaseProvider implements Provider {
        /**
         * Held by reference and queried on every get(). Nothing is cached here, so whether
         * repeated calls yield the same use case depends on what the AppComponent getter returns.
         */
        public final AppComponent component;

        public LocaleUseCaseProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            GetAppLanguageUseCaseImpl useCase = component.getLocalizationUseCase();
            // Throws a NullPointerException when the getter yields null, so a missing value fails
            // at the moment get() is called rather than later where it is used downstream.
            Preconditions.checkNotNullFromComponent(useCase);
            return useCase;
        }
    }

    /**
     * One of four providers bound to AuthComponent rather than AppComponent. This one instance
     * goes to viewModelSwitch, chatList, and twice each to the feedback and menu factories.
     */
    public static final class NavigatorProvider implements Provider {
        public final AuthComponent component;

        public NavigatorProvider(AuthComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            ScreenRouter instance = component.getScreenRouter();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /**
     * Supplies the AppInfoRepository from getSessionStore. Several provider class names here
     * differ from what they return, so trace a dependency by its getter and returned type, not by
     * the class name. Its only consumer is viewModelSwitch.
     */
    public static final class TranslationProvider implements Provider {
        public final AppComponent component;

        public TranslationProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            AppInfoRepository instance = component.getSessionStore();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    public static final class ApiClientProvider implements Provider {
        public final AppComponent component;

        public ApiClientProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            PermissionRequester requester = component.getNotificationApi();
            Preconditions.checkNotNullFromComponent(requester);
            return requester;
        }
    }

    /**
     * Returns the InMemoryStorageAdapter from getFeatureApi. In this file it is consumed only by
     * viewModelSwitch.
     */
    public static final class BillingProvider implements Provider {
        public final AppComponent component;

        public BillingProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            InMemoryStorageAdapter adapter = component.getFeatureApi();
            Preconditions.checkNotNullFromComponent(adapter);
            return adapter;
        }
    }

    public static final class TranslateUseCaseProvider implements Provider {
        public final AppComponent component;

        public TranslateUseCaseProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            ResolveLocalizedUrlUseCase urlUseCase = component.getGetLanguageUseCase();
            Preconditions.checkNotNullFromComponent(urlUseCase);
            return urlUseCase;
        }
    }

    /**
     * Returns the ExternalRouter. The same provider instance is passed to both viewModelSwitch and
     * the menu factory.
     */
    public static final class RouterProvider implements Provider {
        public final AppComponent component;

        public RouterProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            ExternalRouter instance = component.getRouter();
            Preconditions.checkNotNullFromComponent(instance);
            return instance;
        }
    }

    /**
     * Supplies an AccountRegistrationPolicy. No consumer receives it directly; it reaches
     * viewModelSwitch only through the IndexedProvider built around it in the constructor.
     */
    public static final class ScreenStateProvider implements Provider {
        public final AppComponent component;

        public ScreenStateProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            AccountRegistrationPolicy policy = component.getAnalyticsApi();
            Preconditions.checkNotNullFromComponent(policy);
            return policy;
        }
    }

    public static final class UserProfileProvider implements Provider {
        public final AppComponent component;

        public UserProfileProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            AccountRepository repository = component.getResourcesProvider();
            Preconditions.checkNotNullFromComponent(repository);
            return repository;
        }
    }

    /**
     * Returns the CompanyPermissionCheck from getPermissionsApi. Its only consumer is
     * MenuDomainDependencyFactory.
     */
    public static final class FeatureFlagProvider implements Provider {
        public final AppComponent component;

        public FeatureFlagProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            CompanyPermissionCheck permissionCheck = component.getPermissionsApi();
            Preconditions.checkNotNullFromComponent(permissionCheck);
            return permissionCheck;
        }
    }

    public static final class PreferencesProvider implements Provider {
        public final AppComponent component;

        public PreferencesProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            CompanyChecker checker = component.getDeepLinkApi();
            Preconditions.checkNotNullFromComponent(checker);
            return checker;
        }
    }

    /**
     * Supplies IsRussianCompanyUseCaseImpl from getSetLanguageUseCase and is consumed only through
     * MenuDomainDependencyFactory.
     */
    public static final class GetLanguageProvider implements Provider {
        public final AppComponent component;

        public GetLanguageProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            IsRussianCompanyUseCaseImpl useCase = component.getSetLanguageUseCase();
            Preconditions.checkNotNullFromComponent(useCase);
            return useCase;
        }
    }

    /**
     * This provider and the next one are consumed only by the dashboard factory.
     */
    public static final class ChangeLanguageProvider implements Provider {
        public final AppComponent component;

        public ChangeLanguageProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            ChangeLanguageUseCaseImpl useCase = component.getChangeLanguageUseCase();
            Preconditions.checkNotNullFromComponent(useCase);
            return useCase;
        }
    }

    public static final class LocalizationUseCaseProvider implements Provider {
        public final AppComponent component;

        public LocalizationUseCaseProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            LanguageChangeAnalyticsUseCase useCase = component.getUserSettingsUseCase();
            Preconditions.checkNotNullFromComponent(useCase);
            return useCase;
        }
    }

    public static final class CoreProvider implements Provider {
        public final AppComponent component;

        public CoreProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            ViewEventBus eventBus = component.getCoreComponent();
            Preconditions.checkNotNullFromComponent(eventBus);
            return eventBus;
        }
    }

    /**
     * This provider and MessengerProvider are consumed only by chatList.
     */
    public static final class CompanyAccountUseCaseProvider implements Provider {
        public final AppComponent component;

        public CompanyAccountUseCaseProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            ChangeCurrentCompanyAndAccountUseCaseImpl useCase = component.getChangeCompanyUseCase();
            Preconditions.checkNotNullFromComponent(useCase);
            return useCase;
        }
    }

    public static final class MessengerProvider implements Provider {
        public final AppComponent component;

        public MessengerProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            LabelPrinter printer = component.getNavigationApi();
            Preconditions.checkNotNullFromComponent(printer);
            return printer;
        }
    }

    /**
     * Returns a Loader from getSessionApi. It is passed only to the menu factory.
     */
    public static final class ApiProvider implements Provider {
        public final AppComponent component;

        public ApiProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            Loader loader = component.getSessionApi();
            Preconditions.checkNotNullFromComponent(loader);
            return loader;
        }
    }

    /**
     * Returns an Action from getStorageApi. It is passed only to the menu factory.
     */
    public static final class ErrorHandlerProvider implements Provider {
        public final AppComponent component;

        public ErrorHandlerProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            Action action = component.getStorageApi();
            Preconditions.checkNotNullFromComponent(action);
            return action;
        }
    }

    /**
     * Returns a BooleanHolder from getAuthApi. It is passed only to the menu factory.
     */
    public static final class AnalyticsProvider implements Provider {
        public final AppComponent component;

        public AnalyticsProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            BooleanHolder holder = component.getAuthApi();
            Preconditions.checkNotNullFromComponent(holder);
            return holder;
        }
    }

    /**
     * Bound to AuthComponent, like NavigatorProvider. It supplies the AuthSession used by both
     * view-model factories.
     */
    public static final class AppSettingsProvider implements Provider {
        public final AuthComponent component;

        public AppSettingsProvider(AuthComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            AuthSession session = component.getAuthSession();
            Preconditions.checkNotNullFromComponent(session);
            return session;
        }
    }

    public static final class ContextProvider implements Provider {
        public final AppComponent component;

        public ContextProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            Context context = component.getContext();
            Preconditions.checkNotNullFromComponent(context);
            return context;
        }
    }

    /**
     * Returns DeviceInfoProviderImpl from getCompanyRepository. Its only consumer is
     * pushAndTracker.
     */
    public static final class SellerRepositoryProvider implements Provider {
        public final AppComponent component;

        public SellerRepositoryProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            DeviceInfoProviderImpl deviceInfoProviderImpl = component.getCompanyRepository();
            Preconditions.checkNotNullFromComponent(deviceInfoProviderImpl);
            return deviceInfoProviderImpl;
        }
    }

    /**
     * Returns a NoOpAction from getMessagingApi. It is passed only to the menu factory.
     */
    public static final class DataStoreProvider implements Provider {
        public final AppComponent component;

        public DataStoreProvider(AppComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            NoOpAction noOpAction = component.getMessagingApi();
            Preconditions.checkNotNullFromComponent(noOpAction);
            return noOpAction;
        }
    }

    /**
     * Bound to AuthComponent. It returns the AuthStateHolder that both view-model factories
     * receive.
     */
    public static final class SessionInfoProvider implements Provider {
        public final AuthComponent component;

        public SessionInfoProvider(AuthComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            AuthStateHolder holder = component.getAuthStateHolder();
            Preconditions.checkNotNullFromComponent(holder);
            return holder;
        }
    }

    /**
     * Bound to AuthComponent. It returns the ListenerRegistry that both view-model factories
     * receive.
     */
    public static final class CommonConfigProvider implements Provider {
        public final AuthComponent component;

        public CommonConfigProvider(AuthComponent appComponent) {
            component = appComponent;
        }

        @Override
        public final Object get() {
            ListenerRegistry registry = component.getListenerRegistry();
            Preconditions.checkNotNullFromComponent(registry);
            return registry;
        }
    }

    // Wires the providers taken from both parent components into the view model factories.
    public MenuComponent(
            AuthComponent appComponent,
            AppComponent appComponent2
    ) {
        // Each provider is created once here, and that same instance goes to every consumer that
        // needs it. This one goes to viewModelSwitch and dashboard.
        LocaleUseCaseProvider localeUseCase = new LocaleUseCaseProvider(appComponent2);
        // The parameter names do not follow the parent types: appComponent is the AuthComponent
        // and appComponent2 the AppComponent. Pass the right one when adding a provider.
        NavigatorProvider navigator = new NavigatorProvider(appComponent);
        TranslationProvider translation = new TranslationProvider(appComponent2);
        ApiClientProvider apiClient = new ApiClientProvider(appComponent2);
        BillingProvider billing = new BillingProvider(appComponent2);
        TranslateUseCaseProvider translateUseCase = new TranslateUseCaseProvider(appComponent2);
        RouterProvider router = new RouterProvider(appComponent2);
        ScreenStateProvider screenState = new ScreenStateProvider(appComponent2);
        // Wraps screenState with the int 10, passed as given. viewModelSwitch receives this
        // wrapper, not screenState itself.
        IndexedProvider translationDelegate = new IndexedProvider(screenState, 10);
        // Reused by menuDomain, chatList, pushAndTracker and the menu factory, so all of them read
        // the AccountRepository through this one provider.
        UserProfileProvider userProfile = new UserProfileProvider(appComponent2);
        FeatureFlagProvider featureFlag = new FeatureFlagProvider(appComponent2);
        PreferencesProvider preferences = new PreferencesProvider(appComponent2);
        GetLanguageProvider getLanguage = new GetLanguageProvider(appComponent2);
        // Combines four AppComponent providers with the int 0. It must exist before
        // viewModelSwitch, which takes it as an argument. preferences is also handed to the menu
        // factory on its own.
        MenuDomainDependencyFactory menuDomain = new MenuDomainDependencyFactory(
                userProfile, featureFlag, preferences, getLanguage, 0
        );
        // A shared singleton instance rather than a new provider. The same object goes to both
        // viewModelSwitch and dashboard.
        MenuSnackbarFactoryProvider menuSnackbar = MenuSnackbarFactoryProvider.InstanceHolder.INSTANCE;
        // Takes ten dependencies and the int 0. Two of them, translationDelegate and menuDomain,
        // are the composites built just above.
        ViewModelSwitchProvider viewModelSwitch = new ViewModelSwitchProvider(
                localeUseCase, navigator, translation, menuSnackbar, apiClient,
                billing, translateUseCase, router, translationDelegate, menuDomain, 0
        );
        ChangeLanguageProvider changeLanguage = new ChangeLanguageProvider(appComponent2);
        LocalizationUseCaseProvider localization = new LocalizationUseCaseProvider(appComponent2);
        CoreProvider core = new CoreProvider(appComponent2);
        // Built from localeUseCase, menuSnackbar and three providers declared just above, plus the
        // int 2. core is reused later by chatList and the menu factory.
        DashboardProviderFactory dashboard = new DashboardProviderFactory(
                localeUseCase, changeLanguage, localization, menuSnackbar, core, 2
        );
        CompanyAccountUseCaseProvider companyAccount = new CompanyAccountUseCaseProvider(appComponent2);
        MessengerProvider messenger = new MessengerProvider(appComponent2);
        // Mixes both parents: navigator reads from AuthComponent, while the other four providers
        // read from AppComponent.
        ChatListProvider chatList = new ChatListProvider(
                userProfile, core, companyAccount, messenger, navigator, 1
        );
        ApiProvider api = new ApiProvider(appComponent2);
        // Wraps translateUseCase with the int 12. translateUseCase is also passed directly to
        // viewModelSwitch, pushAndTracker and the menu factory.
        IndexedProviderFactory indexed = new IndexedProviderFactory(translateUseCase, 12);
        ErrorHandlerProvider errorHandler = new ErrorHandlerProvider(appComponent2);
        AnalyticsProvider analytics = new AnalyticsProvider(appComponent2);
        // Backed by getAuthSession on the AuthComponent. It is passed to the feedback factory once
        // and to the menu factory twice.
        AppSettingsProvider appSettings = new AppSettingsProvider(appComponent);
        // Used only by pushAndTracker, so the Context reaches the menu graph solely through that
        // factory.
        ContextProvider context = new ContextProvider(appComponent2);
        SellerRepositoryProvider sellerRepository = new SellerRepositoryProvider(appComponent2);
        // Combines the Context, AccountRepository, DeviceInfoProviderImpl and
        // ResolveLocalizedUrlUseCase providers with the int 0.
        PushAndTrackerProvider pushAndTracker = new PushAndTrackerProvider(
                context, userProfile, sellerRepository, translateUseCase, 0
        );
        DataStoreProvider dataStore = new DataStoreProvider(appComponent2);
        // sessionInfo and commonConfig both come from AuthComponent, and both feed the feedback
        // and menu factories.
        SessionInfoProvider sessionInfo = new SessionInfoProvider(appComponent);
        CommonConfigProvider commonConfig = new CommonConfigProvider(appComponent);
        // navigator fills both the first and the last provider slot. The four providers after the
        // first are also the last four provider arguments of the menu factory, in the same order.
        FeedbackDialogViewModelFactory feedbackDialog = new FeedbackDialogViewModelFactory(
                navigator, appSettings, sessionInfo, commonConfig, navigator, 0
        );
        // Consumes the composite factories built above plus direct providers. Every argument is a
        // local declared earlier, so any new dependency must be created before this call.
        menuViewModel = new MenuPresentationViewModelFactory(
                viewModelSwitch, dashboard, chatList, api, preferences, indexed,
                errorHandler, translateUseCase, userProfile, core, analytics,
                appSettings, pushAndTracker, router, navigator, dataStore,
                appSettings, sessionInfo, commonConfig, navigator, 0
        );
        // Assigned after the menu factory, but nothing in the constructor reads either field, so
        // the order of these two assignments carries no dependency.
        this.feedbackViewModel = feedbackDialog;
    }

    @Override
    public final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
        // Sized for exactly the two entries added below.
        MapBuilder mapBuilder = MapBuilder.newMapBuilder(2);
        // With the raw MapBuilder type, the compiler does not check that each factory matches the
        // view-model class used as its key.
        MapBuilder put = mapBuilder.put(MenuViewModel.class, menuViewModel);
        // Builds a fresh map on every call from the current field values. The two keys are
        // distinct classes, so neither entry replaces the other.
        return put.put(FeedbackDialogViewModel.class, feedbackViewModel).build();
    }
}
