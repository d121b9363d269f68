/*
 * Builds one of two flow view models from a single set of eleven untyped providers, and caseId
 * picks which one. The constructor only stores the providers. get() pulls one object from each
 * provider, passes seven of them to the chosen view model's constructor and then assigns the other
 * four to fields inherited from FlowViewModel. Because the providers are raw, what each must
 * supply depends on caseId, and a provider bound to the wrong type fails with ClassCastException
 * at its cast inside get().
 */
package ru.renlero.seller.registration2.requisities.thirdStep.master.presentation;

import dagger.internal.Factory;

import dagger.internal.Provider;
import ru.renlero.seller.registration2.common.domain.useCase.ApplicationRepositoryUseCase;
import ru.renlero.seller.registration2.requisities.thirdStep.master.domain.SaveThirdStepFilledDataUseCase;
import ru.renlero.seller.registration2.requisities.thirdStep.master.domain.ThirdStepDataHolder;
import ru.renlero.seller.registration2.requisities.thirdStep.master.domain.UpdateThirdStepApplicationDataUseCase;
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.validation.RequisitesThirdStepValidationDelegateImpl;
import ru.renlero.seller.returns.common.data.ReturnCache;
import ru.renlero.seller.returns.detail.common.domain.MoneyMapper;
import ru.renlero.seller.returns.detail.common.domain.SendReturnDetailActionUseCase;
import ru.renlero.seller.returns.detail.compensation.presentation.CompensationViewModel;
import presentation.money.CalculatePercentageUseCase;
import presentation.money.MoneyAmountFormatter;
import presentation.money.PercentageNormalizer;
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;

/**
 * Holds no mutable state, so every get() call queries the providers again and returns a newly
 * constructed view model.
 */
public final class ThirdStepViewModelFactory implements Factory {
    /**
     * The type each provider must supply is decided per branch of get(): for example,
     * dialogProvider must yield a CommonAlertDialogListener when caseId is 0 and a MoneyMapper
     * otherwise.
     */
    public final Provider applicationUseCaseProvider;
    public final Provider commonUseCaseProvider;
    public final Provider dataUseCaseProvider;
    public final Provider dialogProvider;
    public final Provider errorProvider;
    public final Provider messageProvider;
    public final Provider routerProvider;
    /**
     * Supplies the ScreenRouter written to the view model's screenRouter field after construction,
     * separate from the router from routerProvider that goes into the constructor.
     */
    public final Provider routerProvider2;
    public final Provider updateDataUseCaseProvider;
    public final Provider validationDelegateProvider;
    /**
     * In both branches, viewStateProvider yields the AuthSession, messageProvider the
     * AuthStateHolder and errorProvider the ListenerRegistry that get() assigns to the inherited
     * auth fields.
     */
    public final Provider viewStateProvider;
    // Selects which view model get() builds from the shared providers.
    public final int caseId;

    /**
     * Callers must pass providers in this positional order, which differs from the field
     * declaration order; caseId comes last and stays fixed for the factory's lifetime.
     */
    public ThirdStepViewModelFactory(Provider routerProvider, Provider dialogProvider, Provider validationDelegateProvider, Provider applicationUseCaseProvider, Provider dataUseCaseProvider, Provider updateDataUseCaseProvider, Provider commonUseCaseProvider, Provider viewStateProvider, Provider messageProvider, Provider errorProvider, Provider routerProvider2, int caseId) {
        this.caseId = caseId;
        this.routerProvider = routerProvider;
        this.dialogProvider = dialogProvider;
        this.validationDelegateProvider = validationDelegateProvider;
        this.applicationUseCaseProvider = applicationUseCaseProvider;
        this.dataUseCaseProvider = dataUseCaseProvider;
        this.updateDataUseCaseProvider = updateDataUseCaseProvider;
        this.commonUseCaseProvider = commonUseCaseProvider;
        this.viewStateProvider = viewStateProvider;
        this.messageProvider = messageProvider;
        this.errorProvider = errorProvider;
        this.routerProvider2 = routerProvider2;
    }

    @Override
    public final Object get() {
        int caseId = this.caseId;
        Provider dataUseCaseProvider = this.dataUseCaseProvider;
        Provider validationDelegateProvider = this.validationDelegateProvider;
        Provider dialogProvider = this.dialogProvider;
        Provider routerProvider = this.routerProvider;
        Provider routerProvider2 = this.routerProvider2;
        Provider errorProvider = this.errorProvider;
        Provider messageProvider = this.messageProvider;
        Provider commonUseCaseProvider = this.commonUseCaseProvider;
        Provider updateDataUseCaseProvider = this.updateDataUseCaseProvider;
        Provider applicationUseCaseProvider = this.applicationUseCaseProvider;
        Provider viewStateProvider = this.viewStateProvider;
        // Only 0 is matched explicitly. caseId 0 builds RequisitesThirdStepViewModel, and every
        // other value, such as 1 or -1, falls to the default branch and builds
        // CompensationViewModel.
        switch (caseId) {
            case 0:
                // Each provider is asked once, in this order, before construction, so a wrongly
                // bound provider fails at its cast here rather than inside the view model.
                ScreenRouter screenRouter = (ScreenRouter) routerProvider.get();
                CommonAlertDialogListener commonAlertDialogListener = (CommonAlertDialogListener) dialogProvider.get();
                RequisitesThirdStepValidationDelegateImpl requisitesThirdStepValidationDelegateImpl = (RequisitesThirdStepValidationDelegateImpl) validationDelegateProvider.get();
                // In this branch applicationUseCaseProvider supplies a ThirdStepDataHolder, while
                // the ApplicationRepositoryUseCase comes from commonUseCaseProvider.
                ThirdStepDataHolder thirdStepDataHolder = (ThirdStepDataHolder) applicationUseCaseProvider.get();
                SaveThirdStepFilledDataUseCase saveThirdStepFilledDataUseCase = (SaveThirdStepFilledDataUseCase) dataUseCaseProvider.get();
                UpdateThirdStepApplicationDataUseCase updateThirdStepApplicationDataUseCase = (UpdateThirdStepApplicationDataUseCase) updateDataUseCaseProvider.get();
                ApplicationRepositoryUseCase applicationRepositoryUseCase = (ApplicationRepositoryUseCase) commonUseCaseProvider.get();
                FlowViewModel requisitesThirdStepViewModel = new RequisitesThirdStepViewModel(screenRouter, commonAlertDialogListener, requisitesThirdStepValidationDelegateImpl, thirdStepDataHolder, saveThirdStepFilledDataUseCase, updateThirdStepApplicationDataUseCase, applicationRepositoryUseCase);
                // The four FlowViewModel fields are assigned only after the constructor returns,
                // so code run inside the RequisitesThirdStepViewModel constructor does not see
                // these values.
                requisitesThirdStepViewModel.screenAuthenticator = (AuthSession) viewStateProvider.get();
                requisitesThirdStepViewModel.authStateRepository = (AuthStateHolder) messageProvider.get();
                requisitesThirdStepViewModel.authObservable = (ListenerRegistry) errorProvider.get();
                requisitesThirdStepViewModel.screenRouter = (ScreenRouter) routerProvider2.get();
                return requisitesThirdStepViewModel;
            default:
                // The same providers are reused for the compensation screen: dialogProvider yields
                // a MoneyMapper, validationDelegateProvider a PercentageNormalizer,
                // applicationUseCaseProvider a CalculatePercentageUseCase, dataUseCaseProvider a
                // MoneyAmountFormatter, updateDataUseCaseProvider a ReturnCache and
                // commonUseCaseProvider a SendReturnDetailActionUseCase.
                ScreenRouter screenRouter2 = (ScreenRouter) routerProvider.get();
                MoneyMapper moneyMapper = (MoneyMapper) dialogProvider.get();
                PercentageNormalizer percentageNormalizer = (PercentageNormalizer) validationDelegateProvider.get();
                CalculatePercentageUseCase calculatePercentageUseCase = (CalculatePercentageUseCase) applicationUseCaseProvider.get();
                MoneyAmountFormatter moneyAmountFormatter = (MoneyAmountFormatter) dataUseCaseProvider.get();
                ReturnCache returnCache = (ReturnCache) updateDataUseCaseProvider.get();
                SendReturnDetailActionUseCase sendReturnDetailActionUseCase = (SendReturnDetailActionUseCase) commonUseCaseProvider.get();
                FlowViewModel compensationViewModel = new CompensationViewModel(screenRouter2, moneyMapper, percentageNormalizer, calculatePercentageUseCase, moneyAmountFormatter, returnCache, sendReturnDetailActionUseCase);
                // Same field assignment after construction as in the first branch, drawn from the
                // same four providers.
                compensationViewModel.screenAuthenticator = (AuthSession) viewStateProvider.get();
                compensationViewModel.authStateRepository = (AuthStateHolder) messageProvider.get();
                compensationViewModel.authObservable = (ListenerRegistry) errorProvider.get();
                compensationViewModel.screenRouter = (ScreenRouter) routerProvider2.get();
                return compensationViewModel;
        }
    }
}
