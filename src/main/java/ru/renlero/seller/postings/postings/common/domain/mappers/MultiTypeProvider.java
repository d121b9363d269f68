/*
 * One factory class that, by a caseIndex fixed at construction, assembles one of nine objects: a
 * posting detail mapper, a multi-select postings loading use case, six view models derived from
 * FlowViewModel, or a user data update use case. Each get() call reads all seven providers,
 * dependency1 through dependency7 in ascending order, casts each result to the type the chosen
 * branch needs and hands them on. Every branch uses new, so each call returns a fresh top-level
 * object. In the view model branches the first three providers feed the constructor and the last
 * four fill inherited fields afterwards.
 */
package ru.renlero.seller.postings.postings.common.domain.mappers;

import app.auth.mapping.AccountMapper;
import actions.AppActionRepository;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;
import singletons.xx.DialogStorage;
import email.SendEmailUseCase;
import app.money2.MoneyFactory;
import multiselectcache.PostingMultiSelectCache;
import dagger.internal.Provider;
import registration.state.RegistrationApplicationStore;
import registration.RegistrationState;
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage;
import ru.renlero.seller.postings.postings.common.data.PostingsRepository;
import ru.renlero.seller.postings.postings.common.domain.PostingDeadlineFormatter;
import ru.renlero.seller.postings.postings.common.domain.useCases.ShipmentEligibilityRules;
import ru.renlero.seller.postings.postings.list.master.domain.PostingDateRangeCalculator;
import ru.renlero.seller.postings.postings.list.master.domain.PostingStorageProvider;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.LoadPostingsForMultiSelectUseCase;
import ru.renlero.seller.products.garmeZo.faqDetail.FaqDetailViewModel;
import ru.renlero.seller.registration2.bindCompany.presentation.BindCompanyViewModel;
import ru.renlero.seller.registration2.common.domain.useCase.GetCountriesUseCase;
import ru.renlero.seller.registration2.common.domain.useCase.ValidateEmailUseCase;
import ru.renlero.seller.registration2.countryList.domain.useCase.FilterCountriesByNameUseCase;
import ru.renlero.seller.registration2.countryList.presentation.CountryListViewModel;
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.TaxationSystemDialogViewModel;
import ru.renlero.seller.supplies.detail.domain.usecase.GetSupplyDetailsUseCase;
import ru.renlero.seller.supplies.detail.presentation.SupplyDetailsViewModel;
import ru.renlero.seller_app.common.dialogs.info.CommonInfoDialogViewModel;
import ru.renlero.seller_app.core.CoroutineLauncher;
import ru.renlero.seller_app.core.ViewEventBus;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.platform_stream.auth.data.repository.UserSessionInitializer;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.StoreUserDataUseCase;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.UpdateUserDataUseCase;
import growth.registration.InputValidator;

// Builds the dependency selected by caseIndex from up to seven providers.
public final class MultiTypeProvider implements Factory {
    /**
     * Set once in the constructor; values 0 to 7 pick a specific branch of get(), and any other
     * int, negative or above 7, falls through to the default branch that builds
     * UpdateUserDataUseCase.
     */
    public final int caseIndex;
    /**
     * The seven providers are positional: the type each must yield depends on caseIndex, e.g.
     * dependency1 must give a PostingDeadlineFormatter for case 0 but a ScreenRouter for case 3,
     * and a mismatch shows up as a ClassCastException only when get() runs.
     */
    public final Provider dependency1;
    public final Provider dependency2;
    public final Provider dependency3;
    public final Provider dependency4;
    public final Provider dependency5;
    public final Provider dependency6;
    public final Provider dependency7;

    /**
     * Takes the providers in slot order with caseIndex last and only stores references; no
     * provider is called here, so nothing is built until get().
     */
    public MultiTypeProvider(Provider dependency1, Provider dependency2, Provider dependency3, Provider dependency4, Provider dependency5, Provider dependency6, Provider dependency7, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dependency1 = dependency1;
        this.dependency2 = dependency2;
        this.dependency3 = dependency3;
        this.dependency4 = dependency4;
        this.dependency5 = dependency5;
        this.dependency6 = dependency6;
        this.dependency7 = dependency7;
    }

    @Override
    public final Object get() {
        // Every branch calls get() on each of the seven providers exactly once, in order
        // dependency1 to dependency7, so a provider that builds fresh objects yields new ones on
        // every call of this method too.
        switch (caseIndex) {
            // Case 0 passes all seven dependencies straight to the constructor in slot order; if
            // that constructor's parameters are reordered, the provider slots at the wiring site
            // must be reordered to match, since a swap fails only at runtime.
            case 0: {
                PostingDeadlineFormatter deadlineFormatter = (PostingDeadlineFormatter) dependency1.get();
                ProductsMapper productsMapper = (ProductsMapper) dependency2.get();
                PostingStatusMapper statusMapper = (PostingStatusMapper) dependency3.get();
                WarehouseTypeMapper warehouseTypeMapper = (WarehouseTypeMapper) dependency4.get();
                MoneyFactory moneyFactory = (MoneyFactory) dependency5.get();
                ShipmentEligibilityRules shipmentEligibilityRules = (ShipmentEligibilityRules) dependency6.get();
                PostingPhoneMapper phoneMapper = (PostingPhoneMapper) dependency7.get();
                return new PostingDetailMapper2(deadlineFormatter, productsMapper, statusMapper, warehouseTypeMapper, moneyFactory, shipmentEligibilityRules, phoneMapper);
            }

            // Same pattern as case 0 for the multi-select loading use case: all seven providers
            // feed the constructor and nothing is assigned after it.
            case 1: {
                PostingStorageProvider postingStorageProvider = (PostingStorageProvider) dependency1.get();
                PostingDateRangeCalculator postingDateRangeCalculator = (PostingDateRangeCalculator) dependency2.get();
                PostingInMemoryStorage postingInMemoryStorage = (PostingInMemoryStorage) dependency3.get();
                PostingUiModelMapper postingUiModelMapper = (PostingUiModelMapper) dependency4.get();
                PostingStatusMapper postingStatusMapper = (PostingStatusMapper) dependency5.get();
                PostingMultiSelectCache postingMultiSelectCache = (PostingMultiSelectCache) dependency6.get();
                PostingsRepository postingsRepository = (PostingsRepository) dependency7.get();
                return new LoadPostingsForMultiSelectUseCase(postingStorageProvider, postingDateRangeCalculator, postingInMemoryStorage, postingUiModelMapper, postingStatusMapper, postingMultiSelectCache, postingsRepository);
            }

            // Cases 2 to 7 share one shape: dependency1 to 3 go to the concrete view model
            // constructor, then dependency4 to 7 are assigned to four FlowViewModel fields. Those
            // fields are set only after the constructor returns, so the constructor body cannot
            // rely on them.
            case 2: {
                ExternalRouter externalRouter = (ExternalRouter) dependency1.get();
                ScreenRouter screenRouter = (ScreenRouter) dependency2.get();
                ItemStorageHolder itemStorageHolder = (ItemStorageHolder) dependency3.get();
                // Declared as FlowViewModel so the inherited fields below can be assigned without
                // a cast to FaqDetailViewModel.
                FlowViewModel model = new FaqDetailViewModel(externalRouter, screenRouter, itemStorageHolder);
                model.screenAuthenticator = (AuthSession) dependency4.get();
                model.authStateRepository = (AuthStateHolder) dependency5.get();
                model.authObservable = (ListenerRegistry) dependency6.get();
                // The screenRouter field takes dependency7's value, separate from the ScreenRouter
                // passed to the constructor from dependency2; both providers are read on each
                // call.
                model.screenRouter = (ScreenRouter) dependency7.get();
                return model;
            }

            // For example, with caseIndex 3, dependency1 must give a ScreenRouter, dependency2 a
            // ValidateEmailUseCase and dependency3 a SendEmailUseCase; dependency4 to 7 then fill
            // the auth session, auth state, listener registry and router fields.
            case 3: {
                ScreenRouter screenRouter = (ScreenRouter) dependency1.get();
                ValidateEmailUseCase validateEmailUseCase = (ValidateEmailUseCase) dependency2.get();
                SendEmailUseCase sendEmailUseCase = (SendEmailUseCase) dependency3.get();
                FlowViewModel model = new BindCompanyViewModel(screenRouter, validateEmailUseCase, sendEmailUseCase);
                model.screenAuthenticator = (AuthSession) dependency4.get();
                model.authStateRepository = (AuthStateHolder) dependency5.get();
                model.authObservable = (ListenerRegistry) dependency6.get();
                model.screenRouter = (ScreenRouter) dependency7.get();
                return model;
            }

            // Here the constructor's ScreenRouter comes from dependency3, not dependency1, so the
            // same slot carries different types across branches and the wiring for each caseIndex
            // has to follow this order.
            case 4: {
                GetCountriesUseCase getCountriesUseCase = (GetCountriesUseCase) dependency1.get();
                FilterCountriesByNameUseCase filterCountriesByNameUseCase = (FilterCountriesByNameUseCase) dependency2.get();
                ScreenRouter screenRouter = (ScreenRouter) dependency3.get();
                FlowViewModel model = new CountryListViewModel(getCountriesUseCase, filterCountriesByNameUseCase, screenRouter);
                model.screenAuthenticator = (AuthSession) dependency4.get();
                model.authStateRepository = (AuthStateHolder) dependency5.get();
                model.authObservable = (ListenerRegistry) dependency6.get();
                model.screenRouter = (ScreenRouter) dependency7.get();
                return model;
            }

            // Registration state and application store come from dependency2 and dependency3; the
            // four shared fields follow the usual dependency4 to 7 mapping.
            case 5: {
                ScreenRouter screenRouter = (ScreenRouter) dependency1.get();
                RegistrationState registrationState = (RegistrationState) dependency2.get();
                RegistrationApplicationStore registrationApplicationStore = (RegistrationApplicationStore) dependency3.get();
                FlowViewModel model = new TaxationSystemDialogViewModel(screenRouter, registrationState, registrationApplicationStore);
                model.screenAuthenticator = (AuthSession) dependency4.get();
                model.authStateRepository = (AuthStateHolder) dependency5.get();
                model.authObservable = (ListenerRegistry) dependency6.get();
                model.screenRouter = (ScreenRouter) dependency7.get();
                return model;
            }

            // The supply details use case fills the first slot here; the router is second and the
            // action repository third.
            case 6: {
                GetSupplyDetailsUseCase getSupplyDetailsUseCase = (GetSupplyDetailsUseCase) dependency1.get();
                ScreenRouter screenRouter = (ScreenRouter) dependency2.get();
                AppActionRepository appActionRepository = (AppActionRepository) dependency3.get();
                FlowViewModel model = new SupplyDetailsViewModel(getSupplyDetailsUseCase, screenRouter, appActionRepository);
                model.screenAuthenticator = (AuthSession) dependency4.get();
                model.authStateRepository = (AuthStateHolder) dependency5.get();
                model.authObservable = (ListenerRegistry) dependency6.get();
                model.screenRouter = (ScreenRouter) dependency7.get();
                return model;
            }

            // Last explicit index; the info dialog model receives a screen router, an external
            // router and dialog storage, in that order.
            case 7: {
                ScreenRouter screenRouter = (ScreenRouter) dependency1.get();
                ExternalRouter externalRouter = (ExternalRouter) dependency2.get();
                DialogStorage dialogStorage = (DialogStorage) dependency3.get();
                FlowViewModel model = new CommonInfoDialogViewModel(screenRouter, externalRouter, dialogStorage);
                model.screenAuthenticator = (AuthSession) dependency4.get();
                model.authStateRepository = (AuthStateHolder) dependency5.get();
                model.authObservable = (ListenerRegistry) dependency6.get();
                model.screenRouter = (ScreenRouter) dependency7.get();
                return model;
            }

            // Any caseIndex outside 0 to 7 lands here, e.g. 8 or -1, so an unexpected index builds
            // UpdateUserDataUseCase rather than failing, unless the providers do not yield these
            // types, in which case the first mismatched cast throws.
            default: {
                StoreUserDataUseCase storeUserDataUseCase = (StoreUserDataUseCase) dependency1.get();
                AccountMapper accountMapper = (AccountMapper) dependency2.get();
                InputValidator passwordValidator = (InputValidator) dependency3.get();
                ViewEventBus viewEventBus = (ViewEventBus) dependency4.get();
                CoroutineLauncher coroutineLauncher = (CoroutineLauncher) dependency5.get();
                UserSessionInitializer sessionStorageInitializer = (UserSessionInitializer) dependency6.get();
                // Unlike the view model branches, AuthSession is a constructor argument here and
                // is read from dependency7 rather than dependency4.
                AuthSession authSession = (AuthSession) dependency7.get();
                return new UpdateUserDataUseCase(storeUserDataUseCase, accountMapper, passwordValidator, viewEventBus, coroutineLauncher, sessionStorageInitializer, authSession);
            }
        }
    }
}
