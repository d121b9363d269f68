/*
 * Dagger factory that assembles a RequisitesFourthStepViewModel from thirteen typed providers.
 * Each get() reads nine of them in constructor parameter order to build the view model. It then
 * reads the remaining four and assigns them to the _screenAuthenticator, _authStateRepository,
 * authObservable and _screenRouter fields. Because the providers carry generic types, no casts are
 * needed, and a provider of the wrong type is a compile error at the constructor call rather than
 * a runtime failure. Every call yields a new view model.
 */
package ru.renlero.seller.registration2.requisities.fourthStep.presentation;

import dagger.internal.Provider;
import ru.renlero.seller.registration2.common.domain.useCase.ApplicationRepositoryUseCase;
import ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase.ClearFourthStepDataUseCase;
import ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase.FourthStepDependencies;
import ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase.GetFourthStepDataUseCase;
import ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase.UpdateFourthStepDataUseCase;
import ru.renlero.seller.registration2.requisities.fourthStep.presentation.validation.RequisitesFourthStepValidationDelegateImpl;
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import app.webview.SetWebViewDataUseCase;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;

public final class RequisitesFourthStepViewModelFactory implements Factory {
    /**
     * Supplies the ListenerRegistry stored in authObservable, whatever the name says.
     */
    public final Provider<ListenerRegistry> analyticsProvider;
    public final Provider<CommonAlertDialogListener> alertDialogProvider;
    public final Provider<ApplicationRepositoryUseCase> commonUseCaseProvider;
    public final Provider<SetWebViewDataUseCase> dataStoreProvider;
    /**
     * Supplies the AuthStateHolder stored in _authStateRepository.
     */
    public final Provider<AuthStateHolder> eventProvider;
    /**
     * Read last, for the _screenRouter field; routerProvider's ScreenRouter goes to the
     * constructor instead.
     */
    public final Provider<ScreenRouter> flowRouterProvider;
    public final Provider<FourthStepDependencies> fourthStepSecondUseCaseProvider;
    public final Provider<ClearFourthStepDataUseCase> fourthStepThirdUseCaseProvider;
    public final Provider<GetFourthStepDataUseCase> fourthStepUseCaseProvider;
    public final Provider<ScreenRouter> routerProvider;
    public final Provider<RequisitesFourthStepValidationDelegateImpl> validationDelegateProvider;
    /**
     * Supplies the AuthSession stored in _screenAuthenticator.
     */
    public final Provider<AuthSession> viewModelStateProvider;
    public final Provider<UpdateFourthStepDataUseCase> updateDataUseCaseProvider;

    /**
     * Parameters follow the order get() consumes them: nine constructor dependencies, then four
     * field values. This differs from the field declaration order above.
     */
    public RequisitesFourthStepViewModelFactory(Provider<ScreenRouter> routerProvider, Provider<SetWebViewDataUseCase> dataStoreProvider, Provider<UpdateFourthStepDataUseCase> updateDataUseCaseProvider, Provider<CommonAlertDialogListener> alertDialogProvider, Provider<ApplicationRepositoryUseCase> commonUseCaseProvider, Provider<GetFourthStepDataUseCase> fourthStepUseCaseProvider, Provider<FourthStepDependencies> fourthStepSecondUseCaseProvider, Provider<ClearFourthStepDataUseCase> fourthStepThirdUseCaseProvider, Provider<RequisitesFourthStepValidationDelegateImpl> validationDelegateProvider, Provider<AuthSession> viewModelStateProvider, Provider<AuthStateHolder> eventProvider, Provider<ListenerRegistry> analyticsProvider, Provider<ScreenRouter> flowRouterProvider) {
        this.routerProvider = routerProvider;
        this.dataStoreProvider = dataStoreProvider;
        this.updateDataUseCaseProvider = updateDataUseCaseProvider;
        this.alertDialogProvider = alertDialogProvider;
        this.commonUseCaseProvider = commonUseCaseProvider;
        this.fourthStepUseCaseProvider = fourthStepUseCaseProvider;
        this.fourthStepSecondUseCaseProvider = fourthStepSecondUseCaseProvider;
        this.fourthStepThirdUseCaseProvider = fourthStepThirdUseCaseProvider;
        this.validationDelegateProvider = validationDelegateProvider;
        this.viewModelStateProvider = viewModelStateProvider;
        this.eventProvider = eventProvider;
        this.analyticsProvider = analyticsProvider;
        this.flowRouterProvider = flowRouterProvider;
    }

    /**
     * Each call reads every provider exactly once, routerProvider first and flowRouterProvider
     * last, since Java evaluates constructor arguments left to right.
     */
    @Override
    public final Object get() {
        RequisitesFourthStepViewModel requisitesFourthStepViewModel = new RequisitesFourthStepViewModel(this.routerProvider.get(), this.dataStoreProvider.get(), this.updateDataUseCaseProvider.get(), this.alertDialogProvider.get(), this.commonUseCaseProvider.get(), this.fourthStepUseCaseProvider.get(), this.fourthStepSecondUseCaseProvider.get(), this.fourthStepThirdUseCaseProvider.get(), this.validationDelegateProvider.get());
        // Assigned after construction, so the view model's constructor cannot rely on these four
        // fields.
        requisitesFourthStepViewModel._screenAuthenticator = this.viewModelStateProvider.get();
        requisitesFourthStepViewModel._authStateRepository = this.eventProvider.get();
        requisitesFourthStepViewModel.authObservable = this.analyticsProvider.get();
        requisitesFourthStepViewModel._screenRouter = this.flowRouterProvider.get();
        return requisitesFourthStepViewModel;
    }
}
