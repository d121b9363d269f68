/*
 * Builds a RegistrationViewModel on each get() call. It pulls fourteen constructor arguments from
 * providers and then assigns four inherited FlowViewModel fields. Sixteen providers arrive through
 * the constructor, while the step and analytics delegate providers are fixed to shared singleton
 * factories that callers cannot replace. The fields declare generic provider types, but the
 * constructor accepts raw Providers, so a wrongly bound provider fails with ClassCastException
 * inside get() rather than when the factory is built.
 */
package ru.renlero.seller.registration2.steps.presentation;

import dagger.internal.Factory;

import dagger.internal.Provider;
import registration2.RegistrationHolder;
import registration2.RepositoryMapperPair;
import ru.renlero.seller.registration2.common.domain.useCase.GetCountriesUseCase;
import ru.renlero.seller.registration2.common.domain.useCase.MaskPhoneUseCase;
import ru.renlero.seller.registration2.common.domain.useCase.RegistrationMappingUseCase;
import ru.renlero.seller.registration2.steps.presentation.delegates.RegistrationAnalyticsDelegateFactory;
import ru.renlero.seller.registration2.steps.presentation.delegates.RegistrationAnalyticsDelegateImpl;
import ru.renlero.seller.registration2.steps.presentation.delegates.RegistrationDelegateFactory;
import ru.renlero.seller.registration2.steps.presentation.delegates.RegistrationStepDelegate;
import ru.renlero.seller.registration2.steps.presentation.delegates.RegistrationValidationDelegate;
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import signout.SignOutUseCase;
import auth.state.AccountRepository;
import auth.state.AuthStateHolder;
import url.GetUrlUseCase;

/**
 * Keeps nothing but the providers, so one instance can serve repeated get() calls, each producing
 * a separate view model.
 */
public final class RegistrationViewModelFactory implements Factory {
    public final Provider<ScreenRouter> routerProvider;
    public final Provider<ExternalRouter> navigationRouterProvider;
    public final Provider<RegistrationHolder> registrationHolderProvider;
    public final Provider<GetCountriesUseCase> getCountriesUseCaseProvider;
    public final Provider<RegistrationMappingUseCase> mappingUseCaseProvider;
    public final Provider<AccountRepository> accountRepositoryProvider;
    public final Provider<MaskPhoneUseCase> maskPhoneUseCaseProvider;
    public final Provider<SignOutUseCase> signOutUseCaseProvider;
    public final Provider<RepositoryMapperPair> repositoryMapperPairProvider;
    public final Provider<CommonAlertDialogListener> dialogProvider;
    public final Provider<GetUrlUseCase> getUrlUseCaseProvider;
    public final Provider<RegistrationValidationDelegate> validationDelegateProvider;
    /**
     * Set by an initializer rather than a constructor argument; RegistrationDelegateFactory
     * returns a new EmptyRegistrationDelegate on each get(), so each view model receives its own.
     */
    public final Provider<RegistrationStepDelegate> stepDelegateProvider = RegistrationDelegateFactory.RegistrationDelegateFactoryHolder.INSTANCE;
    /**
     * Also fixed by an initializer: each get() yields a new RegistrationAnalyticsDelegateImpl from
     * the shared RegistrationAnalyticsDelegateFactory instance.
     */
    public final Provider<RegistrationAnalyticsDelegateImpl> analyticsDelegate = RegistrationAnalyticsDelegateFactory.RegistrationAnalyticsDelegateFactoryHolder.INSTANCE;
    public final Provider<AuthSession> authSessionProvider;
    public final Provider<AuthStateHolder> authStateHolderProvider;
    public final Provider<ListenerRegistry> listenerRegistryProvider;
    /**
     * Feeds the screenRouter field assigned after construction, distinct from routerProvider,
     * which feeds the constructor.
     */
    public final Provider<ScreenRouter> routerProvider2;

    /**
     * Arguments are matched by position in this signature. The step and analytics providers are
     * not parameters because their field initializers run before this body.
     */
    public RegistrationViewModelFactory(Provider routerProvider, Provider navigationRouterProvider, Provider registrationHolderProvider, Provider getCountriesUseCaseProvider, Provider mappingUseCaseProvider, Provider accountRepositoryProvider, Provider maskPhoneUseCaseProvider, Provider signOutUseCaseProvider, Provider repositoryMapperPairProvider, Provider dialogProvider, Provider getUrlUseCaseProvider, Provider validationDelegateProvider, Provider authSessionProvider, Provider authStateHolderProvider, Provider listenerRegistryProvider, Provider routerProvider2) {
        this.routerProvider = routerProvider;
        this.navigationRouterProvider = navigationRouterProvider;
        this.registrationHolderProvider = registrationHolderProvider;
        this.getCountriesUseCaseProvider = getCountriesUseCaseProvider;
        this.mappingUseCaseProvider = mappingUseCaseProvider;
        this.accountRepositoryProvider = accountRepositoryProvider;
        this.maskPhoneUseCaseProvider = maskPhoneUseCaseProvider;
        this.signOutUseCaseProvider = signOutUseCaseProvider;
        this.repositoryMapperPairProvider = repositoryMapperPairProvider;
        this.dialogProvider = dialogProvider;
        this.getUrlUseCaseProvider = getUrlUseCaseProvider;
        this.validationDelegateProvider = validationDelegateProvider;
        this.authSessionProvider = authSessionProvider;
        this.authStateHolderProvider = authStateHolderProvider;
        this.listenerRegistryProvider = listenerRegistryProvider;
        this.routerProvider2 = routerProvider2;
    }

    @Override
    public final Object get() {
        // Every provider is queried on each call, left to right in argument order, so a provider
        // that creates objects supplies new ones for each view model.
        FlowViewModel registrationViewModel = new RegistrationViewModel(this.routerProvider.get(), this.navigationRouterProvider.get(), this.registrationHolderProvider.get(), this.getCountriesUseCaseProvider.get(), this.mappingUseCaseProvider.get(), this.accountRepositoryProvider.get(), this.maskPhoneUseCaseProvider.get(), this.signOutUseCaseProvider.get(), this.repositoryMapperPairProvider.get(), this.dialogProvider.get(), this.getUrlUseCaseProvider.get(), this.validationDelegateProvider.get(), this.stepDelegateProvider.get(), this.analyticsDelegate.get());
        // The four FlowViewModel fields are assigned after construction, so the
        // RegistrationViewModel constructor cannot read these values.
        registrationViewModel.screenAuthenticator = this.authSessionProvider.get();
        registrationViewModel.authStateRepository = this.authStateHolderProvider.get();
        registrationViewModel.authObservable = this.listenerRegistryProvider.get();
        registrationViewModel.screenRouter = this.routerProvider2.get();
        return registrationViewModel;
    }
}
