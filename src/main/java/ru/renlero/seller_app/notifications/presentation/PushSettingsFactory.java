/*
 * Dagger factory for PushSettingsViewModel that combines constructor and setter injection. get()
 * first builds the view model from nine Providers, then pushes four more values into it through
 * setters, and returns it only after all four are set. The setters run after the constructor
 * returns, so the view model's constructor cannot see the session, auth state holder, listener
 * registry or second router supplied here. Each get() yields a new view model.
 */
package ru.renlero.seller_app.notifications.presentation;

import android.content.Context;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import app.callback.Executable;
import dagger.internal.Factory;
import dialog.SetCommonInfoDialogDataUseCase;
import dagger.internal.Provider;
import push.PushSettingsSource;
import ru.renlero.seller_app.core.DispatcherProvider;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.notifications.domain.GetPushSettingsUseCase;
import ru.renlero.seller_app.notifications.domain.SwitchPushSettingsUseCase;
import auth.state.AccountRepository;
import auth.state.AuthStateHolder;

public final class PushSettingsFactory implements Factory<PushSettingsViewModel> {

    public final Provider<Context> contextProvider;
    public final Provider<DispatcherProvider> coreProvider;
    public final Provider<AccountRepository> stateProvider;
    public final Provider<PushSettingsSource> preferencesProvider;
    public final Provider<GetPushSettingsUseCase> notificationsUseCaseProvider;
    public final Provider<SwitchPushSettingsUseCase> pushUseCaseProvider;
    public final Provider<Executable> featureFlagsProvider;
    public final Provider<SetCommonInfoDialogDataUseCase> logProvider;
    public final Provider<ScreenRouter> routerProvider;
    public final Provider<AuthSession> sessionProvider;
    public final Provider<AuthStateHolder> dispatcherProvider;
    public final Provider<ListenerRegistry> localStorageProvider;
    /**
     * This is the second Provider of ScreenRouter. Its value goes to set_screenRouter, while
     * routerProvider's value goes to the constructor. Both share a type, so swapping them still
     * compiles, and the pairing must be kept by hand.
     */
    public final Provider<ScreenRouter> secondRouterProvider;

    /**
     * The first parameter is a raw Factory, so any factory is accepted with only an unchecked
     * warning. The caller must pass one whose get() returns a Context, or the cast applied to
     * contextProvider.get() in get() throws ClassCastException.
     */
    public PushSettingsFactory(Factory contextProvider, Provider<DispatcherProvider> coreProvider, Provider<AccountRepository> stateProvider, Provider<PushSettingsSource> preferencesProvider, Provider<GetPushSettingsUseCase> notificationsUseCaseProvider, Provider<SwitchPushSettingsUseCase> pushUseCaseProvider, Provider<Executable> featureFlagsProvider, Provider<SetCommonInfoDialogDataUseCase> logProvider, Provider<ScreenRouter> routerProvider, Provider<AuthSession> sessionProvider, Provider<AuthStateHolder> dispatcherProvider, Provider<ListenerRegistry> localStorageProvider, Provider<ScreenRouter> secondRouterProvider) {
        this.contextProvider = contextProvider;
        this.coreProvider = coreProvider;
        this.stateProvider = stateProvider;
        this.preferencesProvider = preferencesProvider;
        this.notificationsUseCaseProvider = notificationsUseCaseProvider;
        this.pushUseCaseProvider = pushUseCaseProvider;
        this.featureFlagsProvider = featureFlagsProvider;
        this.logProvider = logProvider;
        this.routerProvider = routerProvider;
        this.sessionProvider = sessionProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.localStorageProvider = localStorageProvider;
        this.secondRouterProvider = secondRouterProvider;
    }

    @Override
    public final PushSettingsViewModel get() {
        // The constructor receives these nine values in this order. sessionProvider and the
        // Providers after it are resolved only after the constructor returns.
        PushSettingsViewModel instance = new PushSettingsViewModel(
                this.contextProvider.get(),
                this.coreProvider.get(),
                this.stateProvider.get(),
                this.preferencesProvider.get(),
                this.notificationsUseCaseProvider.get(),
                this.pushUseCaseProvider.get(),
                this.featureFlagsProvider.get(),
                this.logProvider.get(),
                this.routerProvider.get()
        );
        // The setters run in this order: session, auth state holder, listener registry and second
        // router. Each value is resolved just before its setter runs.
        instance.set_screenAuthenticator(this.sessionProvider.get());
        instance.set_authStateRepository(this.dispatcherProvider.get());
        instance.setAuthObservable(this.localStorageProvider.get());
        instance.set_screenRouter(this.secondRouterProvider.get());
        return instance;
    }
}
