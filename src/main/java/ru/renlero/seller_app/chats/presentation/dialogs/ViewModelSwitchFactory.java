/*
 * Builds one of two view models from a single set of eighteen untyped providers, chosen by the
 * variant integer fixed at construction. Variant 0 yields a DialogsViewModel and every other value
 * yields a SignInViewModel. Each provider slot is cast to whatever type that variant's constructor
 * expects, so the same field carries different dependencies per variant. In both variants the
 * first fourteen slots feed the constructor and the last four fill the base auth, state, listener
 * and router fields afterwards. Because the providers are raw, a wrong provider in a slot still
 * compiles and fails only as a ClassCastException when get() runs.
 */
package ru.renlero.seller_app.chats.presentation.dialogs;

import android.content.Context;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import chatconfig.ChatConfig;
import chatconfig.ChatSettings;
import company.CompanyRepository;
import dialogs.fullscreen.FullscreenConfirmProvider;
import credentials.CredentialsStorage;
import dagger.internal.Factory;
import events.SellerEventBus;
import featureflags.FeatureFlags;
import filters.ChatsFilter;
import profile.ProfileStorage;
import pushes.PushTokenRegistrar;
import ru.renlero.seller_app.chats.data.ChatsRepository;
import ru.renlero.seller_app.chats.domain.ChatsRepositoryUseCase;
import ru.renlero.seller_app.chats.domain.DialogMapper;
import ru.renlero.seller_app.chats.domain.GetIssueTopicsUseCase;
import ru.renlero.seller_app.chats.domain.LoadDialogsUseCase;
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener;
import ru.renlero.seller_app.core.AppPreferences;
import ru.renlero.seller_app.core.DispatcherProvider;
import ru.renlero.seller_app.core.ViewEventBus;
import ru.renlero.seller_app.core.base.BaseViewModel;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.AuthRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.InvalidateSignInStateUseCase;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.OzonIdSignInUseCase;
import ru.renlero.seller_app.platform_stream.auth.presentation.sign_in.SignInViewModel;
import signin.SignInAnalytics;

public final class ViewModelSwitchFactory implements Factory {

    /**
     * 0 selects the dialogs view model, and any other value, negatives included, selects the
     * sign-in view model. The field is final, so one factory always yields the same kind.
     */
    public final int variant;

    // Both variants share the provider fields; the names follow the dialogs variant.
    public final dagger.internal.Provider contextProvider;

    public final dagger.internal.Provider screenProvider;

    public final dagger.internal.Provider chatEntityProvider;

    public final dagger.internal.Provider chatStateProvider;

    public final dagger.internal.Provider repositoryProvider;

    public final dagger.internal.Provider alertProvider;

    public final dagger.internal.Provider chatSettingsProvider;

    public final dagger.internal.Provider chatConfigProvider;

    public final dagger.internal.Provider chatsFilterProvider;

    public final dagger.internal.Provider sellerEventBusProvider;

    public final dagger.internal.Provider viewEventBusProvider;

    public final dagger.internal.Provider chatsRepositoryUseCaseProvider;

    public final dagger.internal.Provider fullscreenConfirmProvider;

    public final dagger.internal.Provider screenRouterProvider;

    public final dagger.internal.Provider authSessionProvider;

    public final dagger.internal.Provider authStateHolderProvider;

    public final dagger.internal.Provider listenerRegistryProvider;

    public final dagger.internal.Provider screenRouterProvider2;

    /**
     * The slots are positional and their meaning depends on the variant. For example, the third
     * slot, chatEntityProvider, must produce a LoadDialogsUseCase for variant 0 but a ViewEventBus
     * for variant 1. The variant is the last argument.
     */
    public ViewModelSwitchFactory(
                dagger.internal.Provider contextProvider,
                dagger.internal.Provider screenProvider,
                dagger.internal.Provider chatEntityProvider,
                dagger.internal.Provider chatStateProvider,
                dagger.internal.Provider repositoryProvider,
                dagger.internal.Provider alertProvider,
                dagger.internal.Provider chatSettingsProvider,
                dagger.internal.Provider chatConfigProvider,
                dagger.internal.Provider chatsFilterProvider,
                dagger.internal.Provider sellerEventBusProvider,
                dagger.internal.Provider viewEventBusProvider,
                dagger.internal.Provider chatsRepositoryUseCaseProvider,
                dagger.internal.Provider fullscreenConfirmProvider,
                dagger.internal.Provider screenRouterProvider,
                dagger.internal.Provider authSessionProvider,
                dagger.internal.Provider authStateHolderProvider,
                dagger.internal.Provider listenerRegistryProvider,
                dagger.internal.Provider screenRouterProvider2,
                int variant) {
        this.variant = variant;
        this.contextProvider = contextProvider;
        this.screenProvider = screenProvider;
        this.chatEntityProvider = chatEntityProvider;
        this.chatStateProvider = chatStateProvider;
        this.repositoryProvider = repositoryProvider;
        this.alertProvider = alertProvider;
        this.chatSettingsProvider = chatSettingsProvider;
        this.chatConfigProvider = chatConfigProvider;
        this.chatsFilterProvider = chatsFilterProvider;
        this.sellerEventBusProvider = sellerEventBusProvider;
        this.viewEventBusProvider = viewEventBusProvider;
        this.chatsRepositoryUseCaseProvider = chatsRepositoryUseCaseProvider;
        this.fullscreenConfirmProvider = fullscreenConfirmProvider;
        this.screenRouterProvider = screenRouterProvider;
        this.authSessionProvider = authSessionProvider;
        this.authStateHolderProvider = authStateHolderProvider;
        this.listenerRegistryProvider = listenerRegistryProvider;
        this.screenRouterProvider2 = screenRouterProvider2;
    }

    /**
     * Each call builds a new view model and asks all eighteen slots for a value, since both
     * branches read every slot exactly once.
     */
    @Override
    public final Object get() {
        // Only 0 is matched explicitly: variant 1 and variant 7 both reach get1().
        return switch (variant) {
            case 0 -> get0();
            default -> get1();
        };
    }

    /**
     * Builds DialogsViewModel from the first fourteen slots, then sets the four base fields inline
     * rather than through injectAuthViewModelDelegate.
     */
    private BaseViewModel get0() {
        BaseViewModel instance = new DialogsViewModel(
            (Context) contextProvider.get(),
            (DispatcherProvider) screenProvider.get(),
            (LoadDialogsUseCase) chatEntityProvider.get(),
            (DialogMapper) chatStateProvider.get(),
            (ChatsRepository) repositoryProvider.get(),
            (GetIssueTopicsUseCase) alertProvider.get(),
            (ChatSettings) chatSettingsProvider.get(),
            (ChatConfig) chatConfigProvider.get(),
            (ChatsFilter) chatsFilterProvider.get(),
            (SellerEventBus) sellerEventBusProvider.get(),
            (ViewEventBus) viewEventBusProvider.get(),
            (ChatsRepositoryUseCase) chatsRepositoryUseCaseProvider.get(),
            (FullscreenConfirmProvider) fullscreenConfirmProvider.get(),
            (ScreenRouter) screenRouterProvider.get());
        // These four assignments are the same as those in injectAuthViewModelDelegate. If the set
        // of base fields changes, both places have to change together.
        instance.screenAuthenticator = (AuthSession) authSessionProvider.get();
        instance.authStateRepository = (AuthStateHolder) authStateHolderProvider.get();
        instance.authObservable = (ListenerRegistry) listenerRegistryProvider.get();
        instance.screenRouter = (ScreenRouter) screenRouterProvider2.get();
        return instance;
    }

    /**
     * Fills the four base fields of any FlowViewModel from the last four slots, asking each
     * provider once. get1 calls it once its constructor has returned.
     */
    private <T extends FlowViewModel> void injectAuthViewModelDelegate(T instance) {
        instance.screenAuthenticator = (AuthSession) authSessionProvider.get();
        instance.authStateRepository = (AuthStateHolder) authStateHolderProvider.get();
        instance.authObservable = (ListenerRegistry) listenerRegistryProvider.get();
        instance.screenRouter = (ScreenRouter) screenRouterProvider2.get();
    }

    /**
     * Reads the same fourteen slots as get0 but casts them to sign-in dependencies. For example,
     * contextProvider must yield a CredentialsStorage here rather than a Context. The
     * screenRouterProvider slot supplies an AuthStateHolder, drawn from a different provider than
     * the one injected afterwards.
     */
    private SignInViewModel get1() {
        SignInViewModel instance = new SignInViewModel(
            (CredentialsStorage) contextProvider.get(),
            (OzonIdSignInUseCase) screenProvider.get(),
            (ViewEventBus) chatEntityProvider.get(),
            (AppPreferences) chatStateProvider.get(),
            (ScreenRouter) repositoryProvider.get(),
            (AuthRouter) alertProvider.get(),
            (SignInAnalytics) chatSettingsProvider.get(),
            (InvalidateSignInStateUseCase) chatConfigProvider.get(),
            (ProfileStorage) chatsFilterProvider.get(),
            (CompanyRepository) sellerEventBusProvider.get(),
            (PushTokenRegistrar) viewEventBusProvider.get(),
            (FeatureFlags) chatsRepositoryUseCaseProvider.get(),
            (CommonAlertDialogListener) fullscreenConfirmProvider.get(),
            (AuthStateHolder) screenRouterProvider.get());
        // The base fields are set only after the constructor returns, so the SignInViewModel
        // constructor runs without them.
        injectAuthViewModelDelegate(instance);
        return instance;
    }
}
