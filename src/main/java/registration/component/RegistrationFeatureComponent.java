/*
 * Builds the registration screens' view models by hand from the app's registration dependencies.
 * The constructor creates one registration API and, over it, two repositories. One serves the
 * dictionaries and the company registration; the other serves the application's requisites steps.
 * Each provider class below reads these fields and the dependencies when its get() runs, builds
 * its use cases, mappers and validators afresh, and passes the new view model through withBase
 * before returning it. viewModels() maps each view model class to its provider, and the two other
 * map methods return that same mapping, so a lookup through any of the three interfaces reaches
 * the same providers.
 */
package registration.component;

import androidx.lifecycle.ViewModel;

import dependencies.RegistrationDependencies;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import app.registration.RegistrationCache;
import app.registration.mapper.ApplicationMapper;
import dictionaries.LoadDictionariesUseCase;
import growth.registration.RegistrationRepository;
import organization.OrganizationMapper;
import registration.state.RegistrationApplicationStore;
import ru.renlero.seller.registration2.bindCompany.presentation.BindCompanyViewModel;
import ru.renlero.seller.registration2.checkEmail.presentation.CheckEmailViewModel;
import ru.renlero.seller.registration2.common.data.RegistrationInMemoryStorage;
import ru.renlero.seller.registration2.common.data.RegistrationRepositoryImpl;
import ru.renlero.seller.registration2.common.domain.useCase.MaskPhoneUseCase;
import ru.renlero.seller.registration2.common.domain.useCase.ValidateTaxNumberUseCase;
import ru.renlero.seller.registration2.countryList.presentation.continueOnSite.ContinueOnSiteViewModel;
import ru.renlero.seller.registration2.core.api.RegistrationApi;
import ru.renlero.seller.registration2.core.repository.RegistrationApplicationRepository;
import ru.renlero.seller.registration2.errorDialog.presentation.RegistrationErrorDialogViewModel;
import ru.renlero.seller.registration2.noBound.presentation.OzonIdNoBoundCompaniesViewModel;
import ru.renlero.seller.registration2.productAmount.presentation.ProductAmountViewModel;
import ru.renlero.seller.registration2.requisities.firstStep.master.domain.GetRegistrationApplicationUseCase;
import ru.renlero.seller.registration2.requisities.firstStep.master.domain.NamePartValidator;
import ru.renlero.seller.registration2.requisities.firstStep.master.domain.SaveRequisitesFirstStepDataUseCase;
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepViewModel;
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.validation.RequisitesFirstStepValidationDelegateImpl;
import ru.renlero.seller.registration2.requisities.firstStep.taxationSystemDialog.presentation.TaxationSystemDialogViewModel;
import ru.renlero.seller.registration2.common.domain.useCase.ApplicationRepositoryUseCase;
import ru.renlero.seller.registration2.requisities.secondStep.presentation.RequisitesSecondStepViewModel;
import ru.renlero.seller.registration2.requisities.thirdStep.master.domain.GetCachedRequisitesThirdStepDataUseCase;
import ru.renlero.seller.registration2.requisities.thirdStep.master.domain.SaveThirdStepFilledDataUseCase;
import ru.renlero.seller.registration2.requisities.thirdStep.master.domain.ThirdStepDataHolder;
import ru.renlero.seller.registration2.requisities.thirdStep.master.domain.ThirdStepTextValidator;
import ru.renlero.seller.registration2.requisities.thirdStep.master.domain.ThirdStepZipValidator;
import ru.renlero.seller.registration2.requisities.thirdStep.master.domain.UpdateThirdStepApplicationDataUseCase;
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.RequisitesThirdStepViewModel;
import ru.renlero.seller.registration2.requisities.thirdStep.master.presentation.validation.RequisitesThirdStepValidationDelegateImpl;
import ru.renlero.seller.registration2.common.domain.useCase.ApplicationMappingUseCase;
import ru.renlero.seller.registration2.requisities.firstStep.master.domain.FirstStepDomainMarker;
import ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase.AccountNumberValidator;
import ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase.BikValidator;
import ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase.ClearFourthStepDataUseCase;
import ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase.FourthStepDependencies;
import ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase.GetFourthStepDataUseCase;
import ru.renlero.seller.registration2.requisities.fourthStep.domain.usecase.UpdateFourthStepDataUseCase;
import ru.renlero.seller.registration2.requisities.fourthStep.presentation.RequisitesFourthStepViewModel;
import ru.renlero.seller.registration2.requisities.fourthStep.presentation.validation.RequisitesFourthStepValidationDelegateImpl;
import ru.renlero.seller.registration2.common.domain.useCase.GetLocalitySearchSuggestionsUseCase;
import ru.renlero.seller.registration2.requisities.thirdStep.selectCityDialog.presentation.RequisitesSelectCityViewModel;
import ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation.RequisitesSelectRegionViewModel;
import locality.LocalityMapper;
import secondstep.GetApplicationSecondStepDataUseCase;
import secondstep.GetCachedSecondStepDataUseCase;
import secondstep.SecondStepDataMapper;
import ru.renlero.seller_app.common.dialogs.alert.SetCommonAlertDialogDataUseCase;
import ru.renlero.seller_app.core.base.FlowViewModel;
import app.registration.onboarding.OnboardingStepMapper;
import ru.renlero.seller.registration2.onboarding.domain.usecase.GetOnboardingParametersUseCase;
import ru.renlero.seller.registration2.onboarding.domain.usecase.SetupIsOpenedStateForStepsUseCase;
import ru.renlero.seller.registration2.onboarding.presentation.RegistrationOnboardingViewModel;
import userprefs.UserPrefsHolder;
import taxation.GetTaxationSystemUseCase;
import usecase.GetCommodityItemsUseCase;
import usecase.GetTaxationSystemsUseCase;
import app.registration.mapper.CountryMapper;
import app.registration.mapper.RegistrationCategoryMapper;
import app.repository.holder.CategoryFilter;
import app.repository.holder.RepositoryMapperHolder;
import app.repository.holder.RepositoryMapperPair;
import registration2.RegistrationHolder;
import ru.renlero.seller.registration2.categoriesList.presentation.CategoryListViewModel;
import ru.renlero.seller.registration2.common.domain.useCase.GetCountriesUseCase;
import ru.renlero.seller.registration2.common.domain.useCase.RegistrationMappingUseCase;
import ru.renlero.seller.registration2.common.domain.useCase.ValidateEmailUseCase;
import ru.renlero.seller.registration2.countryList.domain.useCase.FilterCountriesByNameUseCase;
import ru.renlero.seller.registration2.countryList.presentation.CountryListViewModel;
import ru.renlero.seller.registration2.organizationList.presentation.OrganizationListViewModel;
import ru.renlero.seller.registration2.steps.presentation.RegistrationViewModel;
import ru.renlero.seller.registration2.steps.presentation.delegates.EmptyRegistrationDelegate;
import ru.renlero.seller.registration2.steps.presentation.delegates.RegistrationAnalyticsDelegateImpl;
import ru.renlero.seller.registration2.steps.presentation.delegates.RegistrationValidationDelegate;
import sendemail.SendEmailUseCase;

/**
 * The registration (second version) feature component, written out in the generated style from
 * the app's [RegistrationDependencies]: viewModels() hands out a new view model on every get().
 * It gives the registration screens' view models. One registration API,
 * dictionaries storage, repository and step cache live as long as the component, so the steps
 * and their pickers share them.
 */
public final class RegistrationFeatureComponent implements viewmodel.ComponentBase, viewmodel.ViewModelFactoryProvider,
        viewmodel.ViewModelComponent, viewmodel.ViewModelProvidersComponent, ui.layout.attr.Dependency {

    /**
     * Public and final because the inner provider classes and withBase read routers, flow state,
     * the URL use case and other app objects from it on every get(), long after the constructor
     * has run.
     */
    public final RegistrationDependencies dependencies;

    /**
     * Serves the dictionaries, countries, organisation types, categories, phone masking and e-mail
     * sending. The registration steps, the pickers and the bind screen all reach this one
     * instance, so what one of them loads or keeps here is what the others read.
     */
    private final RegistrationRepository registrationRepository;

    /**
     * Serves the registration application: the four requisites steps, the taxation system, the
     * onboarding parameters and the locality suggestions all go through this one instance and its
     * cache.
     */
    private final RegistrationApplicationRepository applicationRepository;

    /**
     * Builds all three fields once, so every view model this component hands out shares the same
     * API and repositories until the component itself is dropped.
     */
    public RegistrationFeatureComponent(RegistrationDependencies dependencies) {
        this.dependencies = dependencies;
        // Retrofit turns the interface into a service from the builder the dependencies supply;
        // both repositories below take this single service object.
        RegistrationApi registrationApi = dependencies.retrofitBuilder().build().create(RegistrationApi.class);
        // The in-memory storage is created here, so each component gets its own; a second
        // component does not see what an earlier one stored.
        this.registrationRepository = new RegistrationRepositoryImpl(registrationApi, dependencies.titledText(),
                new RegistrationInMemoryStorage());
        // Likewise, the step cache belongs to this component alone; the steps share it only
        // because they all take this one repository.
        this.applicationRepository = new RegistrationApplicationRepository(registrationApi, dependencies.titledText(),
                new RegistrationCache());
    }

    /** Gives a screen's view model the auth check and router its base reads, as the generated factories do. */
    private <T extends FlowViewModel<?, ?>> T withBase(T viewModel) {
        // The four base objects are set before the view model leaves this method, so a caller
        // never receives a view model without its auth session, auth state holder, listener
        // registry and screen router.
        viewModel.injectBase(dependencies.authSession(), dependencies.authStateHolder(),
                dependencies.listenerRegistry(), dependencies.screenRouter());
        // Returns the instance it was given, typed as T, so each provider can wrap a constructor
        // call inline and return the result.
        return viewModel;
    }

    /** A new e-mail check view model. */
    public final class CheckEmailViewModelProvider implements Provider<ViewModel> {
        /**
         * The providers are inner, not static, classes: each instance holds its component and
         * reaches dependencies and the repositories through it, so one can only be created from a
         * component.
         */
        @Override
        public ViewModel get() {
            return withBase(new CheckEmailViewModel(dependencies.externalRouter(), dependencies.screenRouter()));
        }
    }

    /** A new bind-an-existing-account view model: the account's e-mail is checked, then sent. */
    public final class BindCompanyViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // ValidateEmailUseCase.INSTANCE is one shared object, also used by the steps'
            // validation delegate. The send use case is new for each view model but works through
            // the component's shared registrationRepository.
            return withBase(new BindCompanyViewModel(dependencies.screenRouter(), ValidateEmailUseCase.INSTANCE,
                    new SendEmailUseCase(registrationRepository)));
        }
    }

    /** A new registration error dialog view model. */
    public final class RegistrationErrorDialogViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            return withBase(new RegistrationErrorDialogViewModel(dependencies.externalRouter(),
                    dependencies.screenRouter()));
        }
    }

    /** A new continue-on-the-web-site view model (countries the app doesn't register). */
    public final class ContinueOnSiteViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            return withBase(new ContinueOnSiteViewModel(dependencies.externalRouter(), dependencies.screenRouter()));
        }
    }

    /** A new "no companies bound to the ID" view model: bind an existing seller account or register a new one. */
    public final class OzonIdNoBoundCompaniesViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // Phone masking goes through the same registrationRepository as the steps view model's
            // own MaskPhoneUseCase, so both screens read the same data.
            return withBase(new OzonIdNoBoundCompaniesViewModel(dependencies.screenRouter(),
                    new MaskPhoneUseCase(registrationRepository)));
        }
    }

    /** A new product amount view model, on the dictionaries' commodity items. */
    public final class ProductAmountViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // The commodity items come from the shared registrationRepository, so the list
            // reflects whatever the dictionaries loaded there.
            return withBase(new ProductAmountViewModel(dependencies.screenRouter(),
                    new GetCommodityItemsUseCase(registrationRepository)));
        }
    }

    /** A new first requisites step view model (tax id, organization type, taxation system, names). */
    public final class RequisitesFirstStepViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // Two separate OrganizationMapper objects are built here: one inside the
            // ApplicationMapper that reads the application and one in the save use case. Both
            // paths end in the same applicationRepository, which is where the loaded and the saved
            // first-step data meet.
            return withBase(new RequisitesFirstStepViewModel(dependencies.screenRouter(),
                    new GetRegistrationApplicationUseCase(applicationRepository,
                            new ApplicationMapper(registrationRepository, new OrganizationMapper())),
                    new LoadDictionariesUseCase(registrationRepository),
                    new SaveRequisitesFirstStepDataUseCase(new OrganizationMapper(), applicationRepository),
                    new SetCommonAlertDialogDataUseCase(dependencies.getFlowState()),
                    new GetTaxationSystemUseCase(applicationRepository),
                    new RequisitesFirstStepValidationDelegateImpl(new ValidateTaxNumberUseCase(),
                            new NamePartValidator())));
        }
    }

    /** A new taxation system picker view model; the pick goes to the first step's cached data. */
    public final class TaxationSystemDialogViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // The picker writes through a store over the shared applicationRepository, while the
            // first step reads the taxation system through GetTaxationSystemUseCase over that same
            // instance. The shared repository is the only link between the two view models.
            return withBase(new TaxationSystemDialogViewModel(dependencies.screenRouter(),
                    new GetTaxationSystemsUseCase(), new RegistrationApplicationStore(applicationRepository)));
        }
    }

    /** A new registration checklist (onboarding) view model, on the onboarding parameters of the application. */
    public final class RegistrationOnboardingViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // The opened-state setup works on a UserPrefsHolder made over the dependencies'
            // preference store. The steps are mapped by the single OnboardingStepMapper.INSTANCE,
            // so every onboarding view model maps them the same way.
            return withBase(new RegistrationOnboardingViewModel(
                    new GetOnboardingParametersUseCase(applicationRepository, OnboardingStepMapper.INSTANCE,
                            new SetupIsOpenedStateForStepsUseCase(new UserPrefsHolder(dependencies.preferencesStore()))),
                    dependencies.getFeatureDependency(), dependencies.getUrlUseCase(), dependencies.externalRouter(),
                    dependencies.screenRouter(), dependencies.viewEventBus()));
        }
    }

    /** A new second requisites step view model (the organisation's or person's details), on the steps' cache. */
    public final class RequisitesSecondStepViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            return withBase(new RequisitesSecondStepViewModel(dependencies.screenRouter(),
                    new GetApplicationSecondStepDataUseCase(applicationRepository, new SecondStepDataMapper()),
                    new GetCachedSecondStepDataUseCase(applicationRepository),
                    new SetCommonAlertDialogDataUseCase(dependencies.getFlowState()),
                    new ApplicationRepositoryUseCase(applicationRepository)));
        }
    }

    /** A new third requisites step view model (legal and post address), on the steps' cache. */
    public final class RequisitesThirdStepViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // Built once and given twice, to the view model and to the update use case, so both
            // save paths of one third-step view model go through the same object.
            SaveThirdStepFilledDataUseCase save = new SaveThirdStepFilledDataUseCase(applicationRepository);
            // The data holder reads cached third-step data and maps the application with its own
            // ApplicationMapper; like the other step objects, it works on the shared
            // applicationRepository.
            return withBase(new RequisitesThirdStepViewModel(dependencies.screenRouter(),
                    new SetCommonAlertDialogDataUseCase(dependencies.getFlowState()),
                    new RequisitesThirdStepValidationDelegateImpl(new ThirdStepTextValidator(), new ThirdStepZipValidator()),
                    new ThirdStepDataHolder(applicationRepository,
                            new GetCachedRequisitesThirdStepDataUseCase(applicationRepository),
                            new ApplicationMapper(registrationRepository, new OrganizationMapper())),
                    save,
                    new UpdateThirdStepApplicationDataUseCase(applicationRepository, save),
                    new ApplicationRepositoryUseCase(applicationRepository)));
        }
    }

    /** A new fourth requisites step view model (bank account; sends the application), on the steps' cache. */
    public final class RequisitesFourthStepViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // The update, get and clear use cases and the mapping use case inside
            // FourthStepDependencies each wrap the same applicationRepository. Clearing or
            // updating here therefore changes the data the other step view models read.
            return withBase(new RequisitesFourthStepViewModel(dependencies.screenRouter(),
                    dependencies.getFeatureDependency(),
                    new UpdateFourthStepDataUseCase(applicationRepository, new FirstStepDomainMarker()),
                    new SetCommonAlertDialogDataUseCase(dependencies.getFlowState()),
                    new ApplicationRepositoryUseCase(applicationRepository),
                    new GetFourthStepDataUseCase(applicationRepository),
                    new FourthStepDependencies(applicationRepository, new ApplicationMappingUseCase(applicationRepository,
                            new ApplicationMapper(registrationRepository, new OrganizationMapper()))),
                    new ClearFourthStepDataUseCase(applicationRepository),
                    new RequisitesFourthStepValidationDelegateImpl(new AccountNumberValidator(), new BikValidator())));
        }
    }

    /** A new region picker view model (the third step's legal or post address), on the locality suggestions. */
    public final class RequisitesSelectRegionViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // The region and city pickers each get their own suggestions use case and
            // LocalityMapper, but both query the shared applicationRepository.
            return withBase(new RequisitesSelectRegionViewModel(dependencies.screenRouter(),
                    new GetLocalitySearchSuggestionsUseCase(applicationRepository, new LocalityMapper())));
        }
    }

    /** A new city picker view model (the third step's legal or post address), on the locality suggestions. */
    public final class RequisitesSelectCityViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // Same construction as the region picker; only the view model class differs.
            return withBase(new RequisitesSelectCityViewModel(dependencies.screenRouter(),
                    new GetLocalitySearchSuggestionsUseCase(applicationRepository, new LocalityMapper())));
        }
    }

    /**
     * A new registration steps view model (country, tax id, organisation type and names, then the
     * shop's name, categories and product amount; registers the company).
     */
    public final class RegistrationViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // The steps view model and the category picker each build a RegistrationMappingUseCase
            // and a RepositoryMapperPair over the same registrationRepository and the shared
            // RegistrationCategoryMapper.INSTANCE. Anything the picker keeps in the repository
            // reaches the steps through it, not through these per-view-model objects. The
            // validation delegate pairs the shared e-mail validator with a new
            // ValidateTaxNumberUseCase, a separate instance from the first step's.
            return withBase(new RegistrationViewModel(dependencies.screenRouter(), dependencies.externalRouter(),
                    new RegistrationHolder(registrationRepository),
                    new GetCountriesUseCase(registrationRepository, new CountryMapper()),
                    new RegistrationMappingUseCase(registrationRepository, RegistrationCategoryMapper.INSTANCE),
                    dependencies.accountRepository(), new MaskPhoneUseCase(registrationRepository),
                    dependencies.signOutUseCase(),
                    new RepositoryMapperPair(registrationRepository, RegistrationCategoryMapper.INSTANCE),
                    new SetCommonAlertDialogDataUseCase(dependencies.getFlowState()), dependencies.getUrlUseCase(),
                    new RegistrationValidationDelegate(ValidateEmailUseCase.INSTANCE, new ValidateTaxNumberUseCase()),
                    new EmptyRegistrationDelegate(), new RegistrationAnalyticsDelegateImpl()));
        }
    }

    /** A new country picker view model, on the loaded dictionaries' countries. */
    public final class CountryListViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // Built the same way as the steps view model's country use case, over the same
            // repository, with the shared FilterCountriesByNameUseCase.INSTANCE. Note that the
            // router comes last in this constructor, unlike the others.
            return withBase(new CountryListViewModel(new GetCountriesUseCase(registrationRepository, new CountryMapper()),
                    FilterCountriesByNameUseCase.INSTANCE, dependencies.screenRouter()));
        }
    }

    /** A new organisation type picker view model, on the loaded dictionaries' organisation types. */
    public final class OrganizationListViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // The RegistrationHolder is new but wraps the same registrationRepository as the steps
            // view model's holder, so the picker lists the organisation types the steps already
            // loaded there.
            return withBase(new OrganizationListViewModel(dependencies.screenRouter(),
                    new RegistrationHolder(registrationRepository)));
        }
    }

    /** A new category picker view model, on the loaded dictionaries' categories and the saved selection. */
    public final class CategoryListViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // The CategoryFilter is created per view model, while the holder, mapping use case and
            // pair all share the component's registrationRepository and the single category
            // mapper.
            return withBase(new CategoryListViewModel(dependencies.screenRouter(),
                    new RepositoryMapperHolder(registrationRepository, RegistrationCategoryMapper.INSTANCE),
                    new RegistrationMappingUseCase(registrationRepository, RegistrationCategoryMapper.INSTANCE),
                    new RepositoryMapperPair(registrationRepository, RegistrationCategoryMapper.INSTANCE),
                    new CategoryFilter()));
        }
    }

    /**
     * Builds a fresh map and fresh provider objects on each call. A caller that keeps the map
     * keeps these providers, and they still create a new view model on each get().
     */
    @Override
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
        // LinkedHashMap keeps the insertion order below when the map is iterated. Each class is
        // put once; a second put with the same key would replace the earlier provider.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>(8);
        map.put(CheckEmailViewModel.class, new CheckEmailViewModelProvider());
        map.put(BindCompanyViewModel.class, new BindCompanyViewModelProvider());
        map.put(RegistrationErrorDialogViewModel.class, new RegistrationErrorDialogViewModelProvider());
        map.put(ProductAmountViewModel.class, new ProductAmountViewModelProvider());
        map.put(ContinueOnSiteViewModel.class, new ContinueOnSiteViewModelProvider());
        map.put(OzonIdNoBoundCompaniesViewModel.class, new OzonIdNoBoundCompaniesViewModelProvider());
        map.put(RequisitesFirstStepViewModel.class, new RequisitesFirstStepViewModelProvider());
        map.put(TaxationSystemDialogViewModel.class, new TaxationSystemDialogViewModelProvider());
        map.put(RegistrationOnboardingViewModel.class, new RegistrationOnboardingViewModelProvider());
        map.put(RequisitesSecondStepViewModel.class, new RequisitesSecondStepViewModelProvider());
        map.put(RequisitesThirdStepViewModel.class, new RequisitesThirdStepViewModelProvider());
        map.put(RequisitesFourthStepViewModel.class, new RequisitesFourthStepViewModelProvider());
        map.put(RequisitesSelectRegionViewModel.class, new RequisitesSelectRegionViewModelProvider());
        map.put(RequisitesSelectCityViewModel.class, new RequisitesSelectCityViewModelProvider());
        map.put(RegistrationViewModel.class, new RegistrationViewModelProvider());
        map.put(CountryListViewModel.class, new CountryListViewModelProvider());
        map.put(OrganizationListViewModel.class, new OrganizationListViewModelProvider());
        map.put(CategoryListViewModel.class, new CategoryListViewModelProvider());
        // Holds 18 entries, one for each provider class above. A new screen's view model needs
        // both a provider class and a put here, or lookups by its class find nothing.
        return map;
    }

    @Override
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelProviders() {
        // Returns a new map, not the one an earlier viewModels() call returned; the keys and the
        // kinds of provider are the same.
        return viewModels();
    }

    @Override
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelFactories() {
        // Same as viewModelProviders(): a fresh copy of the viewModels() mapping under the factory
        // interface's name.
        return viewModels();
    }

}
