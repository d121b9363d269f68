package ru.renlero.seller.registration2.requisities.fourthStep.presentation;

import rc.a_2;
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

/**
 * Builds a RequisitesFourthStepViewModel from thirteen providers. The field names do not describe
 * what they supply; the generic types do. For example, analyticsProvider yields a
 * ListenerRegistry.
 */
public final class RequisitesFourthStepViewModelFactory implements Factory {
    public final a_2<ListenerRegistry> analyticsProvider;
    public final a_2<CommonAlertDialogListener> alertDialogProvider;
    public final a_2<ApplicationRepositoryUseCase> commonUseCaseProvider;
    public final a_2<SetWebViewDataUseCase> dataStoreProvider;
    public final a_2<AuthStateHolder> eventProvider;
    public final a_2<ScreenRouter> flowRouterProvider;
    public final a_2<FourthStepDependencies> fourthStepSecondUseCaseProvider;
    public final a_2<ClearFourthStepDataUseCase> fourthStepThirdUseCaseProvider;
    public final a_2<GetFourthStepDataUseCase> fourthStepUseCaseProvider;
    public final a_2<ScreenRouter> routerProvider;
    public final a_2<RequisitesFourthStepValidationDelegateImpl> validationDelegateProvider;
    public final a_2<AuthSession> viewModelStateProvider;
    public final a_2<UpdateFourthStepDataUseCase> updateDataUseCaseProvider;

    /**
     * The first nine values reach the view model constructor in this parameter order, not in field
     * declaration order. The last four feed fields that are set afterwards.
     */
    public RequisitesFourthStepViewModelFactory(a_2<ScreenRouter> routerProvider, a_2<SetWebViewDataUseCase> dataStoreProvider, a_2<UpdateFourthStepDataUseCase> updateDataUseCaseProvider, a_2<CommonAlertDialogListener> alertDialogProvider, a_2<ApplicationRepositoryUseCase> commonUseCaseProvider, a_2<GetFourthStepDataUseCase> fourthStepUseCaseProvider, a_2<FourthStepDependencies> fourthStepSecondUseCaseProvider, a_2<ClearFourthStepDataUseCase> fourthStepThirdUseCaseProvider, a_2<RequisitesFourthStepValidationDelegateImpl> validationDelegateProvider, a_2<AuthSession> viewModelStateProvider, a_2<AuthStateHolder> eventProvider, a_2<ListenerRegistry> analyticsProvider, a_2<ScreenRouter> flowRouterProvider) {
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

    @Override
    public final Object get() {
        // Each get() makes a new view model and calls every provider once. routerProvider and
        // flowRouterProvider are both ScreenRouter providers, so swapping them still compiles but
        // changes which router the constructor receives.
        RequisitesFourthStepViewModel requisitesFourthStepViewModel = new RequisitesFourthStepViewModel(this.routerProvider.get(), this.dataStoreProvider.get(), this.updateDataUseCaseProvider.get(), this.alertDialogProvider.get(), this.commonUseCaseProvider.get(), this.fourthStepUseCaseProvider.get(), this.fourthStepSecondUseCaseProvider.get(), this.fourthStepThirdUseCaseProvider.get(), this.validationDelegateProvider.get());
        // These four fields are assigned after construction, so the constructor cannot use them.
        requisitesFourthStepViewModel._screenAuthenticator = this.viewModelStateProvider.get();
        requisitesFourthStepViewModel._authStateRepository = this.eventProvider.get();
        requisitesFourthStepViewModel.authObservable = this.analyticsProvider.get();
        // flowRouterProvider's router goes only into this field, never into the constructor.
        requisitesFourthStepViewModel._screenRouter = this.flowRouterProvider.get();
        return requisitesFourthStepViewModel;
    }
}
