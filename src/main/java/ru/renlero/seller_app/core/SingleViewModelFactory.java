/*
 * Dagger factory that assembles SingleViewModel from 30 injected bindings. The constructor only
 * stores one Provider per dependency, and nothing is resolved until get() runs. get() asks every
 * Provider for its value and passes the results straight into the SingleViewModel constructor,
 * producing a new view model on each call. Whether two calls share a dependency instance depends
 * on how each Provider is bound, not on this class. The factory keeps no other state, so the only
 * order it needs is that get() follows construction.
 */
package ru.renlero.seller_app.core;

import android.content.Context;

import app.auth.AuthSession;
import company.GetCompanyUseCase;
import config.AppConfig;
import config.SettingsStore;
import dagger.internal.Factory;
import events.SellerEventBus;
import flag.FlagPair;
import dagger.internal.Provider;
import app.loader.Loader;
import app.review.AppSettingsHolder;
import app.review.ReviewSettingsHolder;
import ru.renlero.seller.messenger.MessengerConfig;
import ru.renlero.seller.messenger.MessengerConnector;
import ru.renlero.seller.messenger.MessengerEventBus;
import ru.renlero.seller.messenger.domain.MessengerApiHolder;
import ru.renlero.seller_app.chats.domain.LoadDialogsUseCase;
import ru.renlero.seller_app.core.deeplink_interceptors.CompanyDeepLinkInterceptor;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.core.network.repository.ResponseHealthRepository;
import ru.renlero.seller_app.core.single_activity.incomplete_registration.SingleViewModelIncompleteRegistrationDelegate;
import ru.renlero.seller_app.core.single_activity.locale.SingleViewModelLocaleDelegate;
import ru.renlero.seller_app.core.single_activity.navigation.SingleViewModelNavigationDelegate;
import ru.renlero.seller_app.calviLor.GrowthDeepLinkInterceptor;
import ru.renlero.seller_app.notifications.domain.status.SetPushStatusUseCase;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.UpdateUserDataUseCase;
import ru.renlero.seller_app.push.activityDelegate.SingleViewModelPushDelegate;
import auth.state.AuthStateHolder;

/**
 * As a dagger.internal.Factory, this class is itself a Provider<SingleViewModel>, and the
 * component resolves the view model through it.
 */
public final class SingleViewModelFactory implements Factory<SingleViewModel> {

    /**
     * Field names do not follow the bound types, so go by the generic type. For example,
     * routerProvider yields a CoroutineLauncher, dispatcherProvider a SettingsStore,
     * pushTokenProvider a ReviewSettingsHolder and settingsStoreProvider an AuthStateHolder.
     */
    public final Provider<Context> contextProvider;
    /**
     * Declared as DispatcherProvider. CoreStateFactory builds a DispatcherProviderImpl, but which
     * object reaches this Provider is decided by the component's bindings, not here.
     */
    public final Provider<DispatcherProvider> coreProvider;
    public final Provider<LoadDialogsUseCase> chatsRepositoryProvider;
    public final Provider<AppSettingsHolder> settingsProvider;
    public final Provider<AppConfig> configProvider;
    public final Provider<ReviewSettingsHolder> pushTokenProvider;
    public final Provider<UpdateUserDataUseCase> updateUserDataUseCaseProvider;
    public final Provider<SetPushStatusUseCase> setPushStatusUseCaseProvider;
    public final Provider<GetCompanyUseCase> interactorProvider;
    /**
     * Yields a ViewEventBus, the type SharedProviderFactory constructs. If that factory backs this
     * Provider directly, each view model gets its own bus.
     */
    public final Provider<ViewEventBus> navigatorProvider;
    public final Provider<SellerEventBus> analyticsProvider;
    public final Provider<MessengerEventBus> messengerProvider;
    public final Provider<Loader> resourcesProvider;
    /**
     * Yields a CoroutineLauncher, the type CoreProviderFactory creates anew on each of its get()
     * calls.
     */
    public final Provider<CoroutineLauncher> routerProvider;
    /**
     * This SettingsStore binding is the fifteenth argument. It is unrelated by type to the
     * AuthStateHolder held in settingsStoreProvider.
     */
    public final Provider<SettingsStore> dispatcherProvider;
    public final Provider<CompanyDeepLinkInterceptor> companyDeepLinkInterceptorProvider;
    public final Provider<GrowthDeepLinkInterceptor> growthDeepLinkInterceptorProvider;
    public final Provider<ResponseHealthRepository> responseHealthRepositoryProvider;
    public final Provider<AuthSession> sessionProvider;
    public final Provider<ExternalRouter> mainRouterProvider;
    public final Provider<ScreenRouter> navigationRouterProvider;
    public final Provider<SingleViewModelPushDelegate> pushDelegateProvider;
    public final Provider<SingleViewModelNavigationDelegate> navigationDelegateProvider;
    public final Provider<SingleViewModelIncompleteRegistrationDelegate> incompleteRegistrationDelegateProvider;
    public final Provider<SingleViewModelLocaleDelegate> localeDelegateProvider;
    /**
     * The messenger bindings are split. MessengerEventBus sits at position 12, while
     * MessengerConnector, MessengerConfig and MessengerApiHolder come right after FlagPair near
     * the end. The constructor and get() must keep this same sequence.
     */
    public final Provider<FlagPair> featureProvider;
    public final Provider<MessengerConnector> messengerSessionProvider;
    public final Provider<MessengerConfig> messengerStateProvider;
    public final Provider<MessengerApiHolder> messengerUseCaseProvider;
    /**
     * This is the last dependency, an AuthStateHolder despite its name, and it is also the last
     * argument passed to SingleViewModel in get().
     */
    public final Provider<AuthStateHolder> settingsStoreProvider;

    /**
     * Every parameter is the Provider its field holds. Parameter position fixes which binding
     * feeds which field.
     */
    public SingleViewModelFactory(Provider<Context> contextProvider, Provider<DispatcherProvider> coreProvider, Provider<LoadDialogsUseCase> chatsRepositoryProvider, Provider<AppSettingsHolder> settingsProvider, Provider<AppConfig> configProvider, Provider<ReviewSettingsHolder> pushTokenProvider, Provider<UpdateUserDataUseCase> updateUserDataUseCaseProvider, Provider<SetPushStatusUseCase> setPushStatusUseCaseProvider, Provider<GetCompanyUseCase> interactorProvider, Provider<ViewEventBus> navigatorProvider, Provider<SellerEventBus> analyticsProvider, Provider<MessengerEventBus> messengerProvider, Provider<Loader> resourcesProvider, Provider<CoroutineLauncher> routerProvider, Provider<SettingsStore> dispatcherProvider, Provider<CompanyDeepLinkInterceptor> companyDeepLinkInterceptorProvider, Provider<GrowthDeepLinkInterceptor> growthDeepLinkInterceptorProvider, Provider<ResponseHealthRepository> responseHealthRepositoryProvider, Provider<AuthSession> sessionProvider, Provider<ExternalRouter> mainRouterProvider, Provider<ScreenRouter> navigationRouterProvider, Provider<SingleViewModelPushDelegate> pushDelegateProvider, Provider<SingleViewModelNavigationDelegate> navigationDelegateProvider, Provider<SingleViewModelIncompleteRegistrationDelegate> incompleteRegistrationDelegateProvider, Provider<SingleViewModelLocaleDelegate> localeDelegateProvider, Provider<FlagPair> featureProvider, Provider<MessengerConnector> messengerSessionProvider, Provider<MessengerConfig> messengerStateProvider, Provider<MessengerApiHolder> messengerUseCaseProvider, Provider<AuthStateHolder> settingsStoreProvider) {
        // The constructor only stores references and calls no Provider.get(), so building the
        // factory never triggers creation of a dependency. All 30 field types differ, so assigning
        // a parameter to the wrong field fails to compile. A caller passing Providers in the wrong
        // order is rejected by type in the same way.
        this.contextProvider = contextProvider;
        this.coreProvider = coreProvider;
        this.chatsRepositoryProvider = chatsRepositoryProvider;
        this.settingsProvider = settingsProvider;
        this.configProvider = configProvider;
        this.pushTokenProvider = pushTokenProvider;
        this.updateUserDataUseCaseProvider = updateUserDataUseCaseProvider;
        this.setPushStatusUseCaseProvider = setPushStatusUseCaseProvider;
        this.interactorProvider = interactorProvider;
        this.navigatorProvider = navigatorProvider;
        this.analyticsProvider = analyticsProvider;
        this.messengerProvider = messengerProvider;
        this.resourcesProvider = resourcesProvider;
        this.routerProvider = routerProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.companyDeepLinkInterceptorProvider = companyDeepLinkInterceptorProvider;
        this.growthDeepLinkInterceptorProvider = growthDeepLinkInterceptorProvider;
        this.responseHealthRepositoryProvider = responseHealthRepositoryProvider;
        this.sessionProvider = sessionProvider;
        this.mainRouterProvider = mainRouterProvider;
        this.navigationRouterProvider = navigationRouterProvider;
        this.pushDelegateProvider = pushDelegateProvider;
        this.navigationDelegateProvider = navigationDelegateProvider;
        this.incompleteRegistrationDelegateProvider = incompleteRegistrationDelegateProvider;
        this.localeDelegateProvider = localeDelegateProvider;
        this.featureProvider = featureProvider;
        this.messengerSessionProvider = messengerSessionProvider;
        this.messengerStateProvider = messengerStateProvider;
        this.messengerUseCaseProvider = messengerUseCaseProvider;
        this.settingsStoreProvider = settingsStoreProvider;
    }

    /**
     * Each call builds a new SingleViewModel. All 30 Providers are resolved here in the
     * left-to-right argument order below, contextProvider first and settingsStoreProvider last, so
     * any Provider that creates its value lazily does so at this point.
     */
    @Override
    public final SingleViewModel get() {
        // Argument positions must match the SingleViewModel constructor exactly. When adding a
        // dependency, insert it at the same position in the field list, in the factory constructor
        // and in this call.
        return new SingleViewModel(
                this.contextProvider.get(),
                this.coreProvider.get(),
                this.chatsRepositoryProvider.get(),
                this.settingsProvider.get(),
                this.configProvider.get(),
                this.pushTokenProvider.get(),
                this.updateUserDataUseCaseProvider.get(),
                this.setPushStatusUseCaseProvider.get(),
                this.interactorProvider.get(),
                this.navigatorProvider.get(),
                this.analyticsProvider.get(),
                this.messengerProvider.get(),
                this.resourcesProvider.get(),
                this.routerProvider.get(),
                this.dispatcherProvider.get(),
                this.companyDeepLinkInterceptorProvider.get(),
                this.growthDeepLinkInterceptorProvider.get(),
                this.responseHealthRepositoryProvider.get(),
                this.sessionProvider.get(),
                this.mainRouterProvider.get(),
                this.navigationRouterProvider.get(),
                this.pushDelegateProvider.get(),
                this.navigationDelegateProvider.get(),
                this.incompleteRegistrationDelegateProvider.get(),
                this.localeDelegateProvider.get(),
                this.featureProvider.get(),
                this.messengerSessionProvider.get(),
                this.messengerStateProvider.get(),
                this.messengerUseCaseProvider.get(),
                this.settingsStoreProvider.get()
        );
    }
}
