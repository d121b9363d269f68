/*
 * Builds one of five screen objects on each get() call, chosen by a switchId fixed at
 * construction, from ten dagger Provider slots. The constructor only stores the slots, and get()
 * reads the chosen branch's slots in order, casts them and returns a new instance. For switchId 0
 * all ten slots go to the MenuItemsViewModelDelegateImpl constructor. For every other value, slots
 * 1 to 6 feed a FlowViewModel constructor and slots 7 to 10 fill its inherited fields afterwards.
 * The meaning of a slot depends on switchId, so callers must wire providers in the order that
 * branch reads them.
 */
package ru.renlero.seller.menuScreen.presentation.delegates;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import app.barcode.BarcodeItemsState;
import app.di.factory.UpdateBarcodesHelper;
import app.localization.contract.CurrentLanguageProvider;
import app.storage.ItemStorageHolder;
import app.webview.SetWebViewDataUseCase;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;
import dagger.internal.Provider;
import permissions.PermissionRequester;
import editcreate.EditCreateRamCache;
import products.view.PriceColorIndexView;
import app.auth.policy.AccountRegistrationPolicy;
import ru.renlero.seller.menuScreen.domain.MenuItemsFactory;
import ru.renlero.seller.menuScreen.presentation.utils.MenuSnackbarFactory;
import ru.renlero.seller.products.editCreate.barcode.domain.useCase.UpdateBarcodesUseCase;
import ru.renlero.seller.products.editCreate.barcode.presentation.editBarcodes.failed.EditFailedBarcodesViewModel;
import ru.renlero.seller.products.garmeZo.domain.GetGarmeZoDetailsUseCase;
import ru.renlero.seller.products.garmeZo.presentation.GarmeZoViewModel;
import ru.renlero.seller.registration2.onboarding.domain.usecase.GetOnboardingParametersUseCase;
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingViewModel;
import ru.renlero.seller.returns.detail.common.domain.HelpLinkResolver;
import ru.renlero.seller.returns.detail.common.domain.MoneyMapper;
import ru.renlero.seller.returns.detail.common.domain.SendReturnDetailActionUseCase;
import ru.renlero.seller.returns.detail.stepper.domain.GetStepperInfoUseCase;
import ru.renlero.seller.returns.detail.stepper.presentation.ReturnStepperViewModel;
import ru.renlero.seller_app.core.ViewEventBus;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import app.info.AppInfoRepository;
import url.GetUrlUseCase;

/**
 * Implements the Factory contract with a single get(); one class serves several bindings, and each
 * instance is tied to one of them through switchId.
 */
public final class ViewModelSwitchProvider implements Factory {
    // Selects which of the merged bindings this provider builds.
    public final int switchId;
    /**
     * Read first by every branch, and its type depends on switchId: CurrentLanguageProvider for 0,
     * EditCreateRamCache for 1, ExternalRouter for 2 and the default branch, and
     * GetOnboardingParametersUseCase for 3.
     */
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;
    public final Provider provider6;
    /**
     * Slots 7 to 10 are constructor arguments only for switchId 0; in every other branch they
     * supply AuthSession, AuthStateHolder, ListenerRegistry and ScreenRouter for the inherited
     * FlowViewModel fields.
     */
    public final Provider provider7;
    public final Provider provider8;
    public final Provider provider9;
    public final Provider provider10;

    /**
     * Stores the slots without checking them, with the selector as the last argument. A null slot
     * or a slot of the wrong type fails only when get() reaches a branch that reads it, with a
     * NullPointerException or a ClassCastException.
     */
    public ViewModelSwitchProvider(
            Provider provider1,
            Provider provider2,
            Provider provider3,
            Provider provider4,
            Provider provider5,
            Provider provider6,
            Provider provider7,
            Provider provider8,
            Provider provider9,
            Provider provider10,
            int i) {
        // The field is final, so one instance builds the same kind of object for its whole life.
        this.switchId = i;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        this.provider8 = provider8;
        this.provider9 = provider9;
        this.provider10 = provider10;
    }

    /**
     * Every branch ends in new, so each call yields a fresh object. Whether the injected
     * dependencies are shared between calls depends on the slot providers, not on this method.
     */
    @Override
    public final Object get() {
        int switchIdValue = this.switchId;
        Provider provider10 = this.provider10;
        Provider provider9 = this.provider9;
        Provider provider8 = this.provider8;
        Provider provider7 = this.provider7;
        Provider provider6 = this.provider6;
        Provider provider5 = this.provider5;
        Provider provider4 = this.provider4;
        Provider provider3 = this.provider3;
        Provider provider2 = this.provider2;
        Provider provider1 = this.provider1;
        // Values 0 to 3 are handled explicitly, and any other value, including negatives, falls to
        // default. For example, switchId 7 builds a ReturnStepperViewModel.
        switch (switchIdValue) {
            // This is the only branch with no field injection. Here slot 7 is AppInfoRepository, 8
            // is ExternalRouter, 9 is AccountRegistrationPolicy and 10 is MenuItemsFactory, all
            // passed to the ten-argument constructor.
            case 0:
                CurrentLanguageProvider currentLanguageProvider = (CurrentLanguageProvider) provider1.get();
                ScreenRouter screenRouter = (ScreenRouter) provider2.get();
                PermissionRequester permissionRequester = (PermissionRequester) provider3.get();
                MenuSnackbarFactory menuSnackbarFactory = (MenuSnackbarFactory) provider4.get();
                SetWebViewDataUseCase setWebViewDataUseCase = (SetWebViewDataUseCase) provider5.get();
                GetUrlUseCase getUrlUseCase = (GetUrlUseCase) provider6.get();
                AppInfoRepository appInfoRepository = (AppInfoRepository) provider7.get();
                ExternalRouter externalRouter = (ExternalRouter) provider8.get();
                AccountRegistrationPolicy companyRegistrationChecker = (AccountRegistrationPolicy) provider9.get();
                MenuItemsFactory menuItemsFactory = (MenuItemsFactory) provider10.get();
                return new MenuItemsViewModelDelegateImpl(currentLanguageProvider, screenRouter, permissionRequester, menuSnackbarFactory, setWebViewDataUseCase, getUrlUseCase, appInfoRepository, externalRouter, companyRegistrationChecker, menuItemsFactory);
            // Slots 1 to 6 are read in order and passed to the constructor. If one get() throws,
            // the later slots are never invoked and nothing is returned.
            case 1:
                EditCreateRamCache commercialCategoriesView = (EditCreateRamCache) provider1.get();
                UpdateBarcodesUseCase updateBarcodesUseCase = (UpdateBarcodesUseCase) provider2.get();
                UpdateBarcodesHelper updateBarcodesHelper = (UpdateBarcodesHelper) provider3.get();
                BarcodeItemsState barcodeItemsState = (BarcodeItemsState) provider4.get();
                ScreenRouter screenRouter2 = (ScreenRouter) provider5.get();
                ExternalRouter externalRouter2 = (ExternalRouter) provider6.get();
                FlowViewModel flowViewModelF = new EditFailedBarcodesViewModel(commercialCategoriesView, updateBarcodesUseCase, updateBarcodesHelper, barcodeItemsState, screenRouter2, externalRouter2);
                // The auth and router fields are assigned after construction, so the constructor
                // body cannot see them. They are all set before the object reaches the caller.
                flowViewModelF._screenAuthenticator = (AuthSession) provider7.get();
                flowViewModelF._authStateRepository = (AuthStateHolder) provider8.get();
                ListenerRegistry listenerRegistry = (ListenerRegistry) provider9.get();
                flowViewModelF.authObservable = listenerRegistry;
                // Slot 10 supplies the inherited router field, separate from the constructor's
                // ScreenRouter from slot 5. Whether the two are the same object depends on the
                // bindings.
                flowViewModelF._screenRouter = (ScreenRouter) provider10.get();
                return flowViewModelF;
            // Has the same shape as case 1: six constructor slots, then the four inherited fields
            // from slots 7 to 10 in the same order.
            case 2:
                ExternalRouter externalRouter3 = (ExternalRouter) provider1.get();
                ViewEventBus viewEventBus = (ViewEventBus) provider2.get();
                ItemStorageHolder itemStorageHolder = (ItemStorageHolder) provider3.get();
                GetGarmeZoDetailsUseCase getGarmeZoDetailsUseCase = (GetGarmeZoDetailsUseCase) provider4.get();
                PriceColorIndexView priceColorIndexView = (PriceColorIndexView) provider5.get();
                ScreenRouter screenRouter3 = (ScreenRouter) provider6.get();
                FlowViewModel flowViewModelF2 = new GarmeZoViewModel(externalRouter3, viewEventBus, itemStorageHolder, getGarmeZoDetailsUseCase, priceColorIndexView, screenRouter3);
                flowViewModelF2._screenAuthenticator = (AuthSession) provider7.get();
                flowViewModelF2._authStateRepository = (AuthStateHolder) provider8.get();
                ListenerRegistry listenerRegistry2 = (ListenerRegistry) provider9.get();
                flowViewModelF2.authObservable = listenerRegistry2;
                flowViewModelF2._screenRouter = (ScreenRouter) provider10.get();
                return flowViewModelF2;
            // Slot 5 is the ScreenRouter constructor argument here, and slot 10 again fills the
            // inherited router field.
            case 3:
                GetOnboardingParametersUseCase getOnboardingParametersUseCase = (GetOnboardingParametersUseCase) provider1.get();
                SetWebViewDataUseCase setWebViewDataUseCase2 = (SetWebViewDataUseCase) provider2.get();
                GetUrlUseCase getUrlUseCase2 = (GetUrlUseCase) provider3.get();
                ExternalRouter externalRouter4 = (ExternalRouter) provider4.get();
                ScreenRouter screenRouter4 = (ScreenRouter) provider5.get();
                ViewEventBus viewEventBus2 = (ViewEventBus) provider6.get();
                FlowViewModel flowViewModelF3 = new RegistrationOnboardingViewModel(getOnboardingParametersUseCase, setWebViewDataUseCase2, getUrlUseCase2, externalRouter4, screenRouter4, viewEventBus2);
                flowViewModelF3._screenAuthenticator = (AuthSession) provider7.get();
                flowViewModelF3._authStateRepository = (AuthStateHolder) provider8.get();
                ListenerRegistry listenerRegistry3 = (ListenerRegistry) provider9.get();
                flowViewModelF3.authObservable = listenerRegistry3;
                flowViewModelF3._screenRouter = (ScreenRouter) provider10.get();
                return flowViewModelF3;
            // This branch is reached by any switchId outside 0 to 3, so such an id still yields a
            // ReturnStepperViewModel. Mismatched wiring then shows up only as a ClassCastException
            // from the casts below.
            default:
                ExternalRouter externalRouter5 = (ExternalRouter) provider1.get();
                ScreenRouter screenRouter5 = (ScreenRouter) provider2.get();
                GetStepperInfoUseCase getStepperInfoUseCase = (GetStepperInfoUseCase) provider3.get();
                SendReturnDetailActionUseCase sendReturnDetailActionUseCase = (SendReturnDetailActionUseCase) provider4.get();
                HelpLinkResolver helpLinkResolver = (HelpLinkResolver) provider5.get();
                MoneyMapper moneyMapper = (MoneyMapper) provider6.get();
                FlowViewModel flowViewModelF4 = new ReturnStepperViewModel(externalRouter5, screenRouter5, getStepperInfoUseCase, sendReturnDetailActionUseCase, helpLinkResolver, moneyMapper);
                flowViewModelF4._screenAuthenticator = (AuthSession) provider7.get();
                flowViewModelF4._authStateRepository = (AuthStateHolder) provider8.get();
                ListenerRegistry listenerRegistry4 = (ListenerRegistry) provider9.get();
                flowViewModelF4.authObservable = listenerRegistry4;
                flowViewModelF4._screenRouter = (ScreenRouter) provider10.get();
                return flowViewModelF4;
        }
    }
}
