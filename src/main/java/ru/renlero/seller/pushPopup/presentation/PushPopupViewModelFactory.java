/*
 * Builds a new PushSettingsPopUpViewModel on each get() for dependency injection. The constructor
 * stores eleven providers: seven feed the view model's constructor in field order, and the last
 * four fill the FlowViewModel fields for auth session, auth state, listener registry and screen
 * router after construction. The generic field types let get() pass values on without explicit
 * casts.
 */
package ru.renlero.seller.pushPopup.presentation;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import app.callback.Executable;
import dagger.internal.Factory;
import dialogs.fullscreen.FullscreenConfirmProvider;
import injection.PushPopupComponent;
import navigator.LegacyNotificationDialogNavigator;
import notifications.AreNotificationsDisabledUseCase;
import dagger.internal.Provider;
import ru.renlero.android.messenger.framework.data.ExecutableProvider;
import ru.renlero.seller.pushPopup.domain.PushSettingsDependencies;
import ru.renlero.seller.pushPopup.domain.SavePushSettingsPopUpUseCase;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

public final class PushPopupViewModelFactory implements Factory {
    /**
     * This and savePushSettingsProvider come from raw Provider parameters, so their element types
     * are unchecked at construction; a wrong value fails with ClassCastException only inside
     * get().
     */
    public final Provider<PushSettingsDependencies> pushPopupUseCaseProvider;
    public final Provider<SavePushSettingsPopUpUseCase> savePushSettingsProvider;
    public final Provider<Executable> settingsProvider;
    public final Provider<AreNotificationsDisabledUseCase> analyticsProvider;
    public final Provider<FullscreenConfirmProvider> messengerProvider;
    public final Provider<LegacyNotificationDialogNavigator> alertProvider;
    /**
     * Both this and secondaryRouterProvider yield a ScreenRouter from two separate parameters of
     * the same GetScreenRouter type: this one is the last constructor argument, the other fills
     * the base-class screenRouter field.
     */
    public final Provider<ScreenRouter> routerProvider;
    public final Provider<AuthSession> viewStateProvider;
    public final Provider<AuthStateHolder> actionsProvider;
    public final Provider<ListenerRegistry> presenterProvider;
    public final Provider<ScreenRouter> secondaryRouterProvider;

    /**
     * The parameters after the second are concrete types stored straight into typed Provider fields, so
     * each must itself be an Provider. Only the first two are raw.
     */
    public PushPopupViewModelFactory(Provider pushPopupUseCaseProvider,
                                     Provider savePushSettingsProvider,
                                     ExecutableProvider settingsProvider,
                                     PushPopupComponent.GetAreNotificationsDisabledUseCase analyticsProvider,
                                     PushPopupComponent.GetFullscreenConfirmProvider messengerProvider,
                                     PushPopupComponent.GetLegacyNotificationDialogNavigator alertProvider,
                                     PushPopupComponent.GetScreenRouter routerProvider,
                                     PushPopupComponent.GetAuthSession viewStateProvider,
                                     PushPopupComponent.GetAuthStateHolder actionsProvider,
                                     PushPopupComponent.GetListenerRegistry presenterProvider,
                                     PushPopupComponent.GetScreenRouter secondaryRouterProvider) {
        this.pushPopupUseCaseProvider = pushPopupUseCaseProvider;
        this.savePushSettingsProvider = savePushSettingsProvider;
        this.settingsProvider = settingsProvider;
        this.analyticsProvider = analyticsProvider;
        this.messengerProvider = messengerProvider;
        this.alertProvider = alertProvider;
        this.routerProvider = routerProvider;
        this.viewStateProvider = viewStateProvider;
        this.actionsProvider = actionsProvider;
        this.presenterProvider = presenterProvider;
        this.secondaryRouterProvider = secondaryRouterProvider;
    }

    @Override
    public final Object get() {
        // Arguments are evaluated left to right, so providers are queried in field order; the base
        // fields below are set after the constructor returns and are therefore not visible to it.
        FlowViewModel instance = new PushSettingsPopUpViewModel(pushPopupUseCaseProvider.get(),
                savePushSettingsProvider.get(), settingsProvider.get(),
                analyticsProvider.get(), messengerProvider.get(),
                alertProvider.get(), routerProvider.get());
        // Field names do not match roles here: viewStateProvider supplies the AuthSession,
        // actionsProvider the AuthStateHolder and presenterProvider the ListenerRegistry.
        instance.screenAuthenticator = viewStateProvider.get();
        instance.authStateRepository = actionsProvider.get();
        instance.authObservable = presenterProvider.get();
        instance.screenRouter = secondaryRouterProvider.get();
        return instance;
    }
}
