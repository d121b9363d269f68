/*
 * Builds the dashboard feature's objects by hand. The constructor turns the app's dependencies
 * into one Retrofit API, one repository over four new storages, one settings repository and a
 * chain of use cases kept in fields. Each inner provider class reads those fields through its
 * enclosing instance. So every view model from one component shares the same repository, settings
 * repository and use case objects, while per-screen helpers are built afresh on each get().
 * viewModels() maps each view model class to its provider, and withBase passes the auth session,
 * auth state holder, listener registry and screen router to a view model before it is returned.
 */
package component;

import ru.renlero.seller_app.welcomeDialog.presentation.WelcomeDialogViewModel;
import settings.dependencies.SetWelcomeDialogShownUseCase;
import androidx.lifecycle.ViewModel;

import app.dashboard.mapping.CompetitivePositionCategoryMapper;

import auth.state.AccountRepository;

import currency.ShouldShowCurrencyContentUseCase;

import dashboard.finance.mapping.FinanceReportMapper;
import dashboard.widgets.DashboardWidgetsProvider;

import dialog.SetCommonInfoDialogDataUseCase;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Provider;

import ru.renlero.seller.dashboard.common.data.repository.DashboardRepository;
import ru.renlero.seller.dashboard.competitivePosition.domain.usecase.FetchCategoriesUseCase;
import ru.renlero.seller.dashboard.competitivePosition.domain.usecase.FetchPositionsUseCase;
import ru.renlero.seller.dashboard.competitivePosition.domain.usecase.FetchRatingUseCase;
import ru.renlero.seller.dashboard.competitivePosition.domain.usecase.GetCategoriesUseCase;
import ru.renlero.seller.dashboard.competitivePosition.presentation.CompetitiveCategoriesViewModel;
import ru.renlero.seller.dashboard.common.data.storage.CompetitiveMapStorage;
import ru.renlero.seller.dashboard.common.data.storage.CompetitivePositionStorage;
import ru.renlero.seller.dashboard.common.data.storage.DashboardSettingsRepository;
import ru.renlero.seller.dashboard.common.data.storage.GenericMapStorage;
import ru.renlero.seller.dashboard.common.data.storage.RatingStorage;
import ru.renlero.seller.dashboard.core.api.DashboardApi;
import ru.renlero.seller.dashboard.finaceHistory.master.domain.GetFinanceReportUseCase;
import ru.renlero.seller.dashboard.finaceHistory.master.presentation.FinanceReportViewModel;
import ru.renlero.seller.dashboard.master.domain.mappers.BarChartMapper;
import ru.renlero.seller.dashboard.master.domain.mappers.BarItemMapper;
import ru.renlero.seller.dashboard.master.domain.mappers.PromoBannerMapper;
import ru.renlero.seller.dashboard.master.domain.mappers.RatingMapper;
import ru.renlero.seller.dashboard.master.domain.usecase.BuildChartBarsUseCase;
import ru.renlero.seller.dashboard.master.domain.usecase.DashboardDataUseCase;
import ru.renlero.seller.dashboard.master.domain.usecase.GetBannersUseCase;
import ru.renlero.seller.dashboard.master.domain.usecase.GetCompetitivePositionUseCase;
import ru.renlero.seller.dashboard.master.domain.usecase.GetPromoBannersUseCase;
import ru.renlero.seller.dashboard.master.domain.usecase.GetRatingsUseCase;
import ru.renlero.seller.dashboard.master.domain.usecase.GetWarehouseDataUseCase;
import ru.renlero.seller.dashboard.master.domain.usecase.GetWidgetsUseCase;
import ru.renlero.seller.dashboard.master.domain.usecase.LoadNewAvailablePushSettingsUseCase;
import ru.renlero.seller.dashboard.master.domain.usecase.PushSettingsUseCase;
import ru.renlero.seller.dashboard.master.presentation.DashboardViewModel;
import ru.renlero.seller.dashboard.settings.presentation.model.WidgetSettingsDelegate;
import ru.renlero.seller.dashboard.settings.presentation.DashboardSettingsViewModel;
import ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.domain.usecase.GetFinanceReportPeriodsUseCase;
import ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation.PickFinancePeriodViewModel;
import ru.renlero.seller_app.core.base.FlowViewModel;
import financemapping.FinancePeriodMapper;
import ru.renlero.seller.localization.domain.usecase.IsRussianCompanyUseCaseImpl;

import settings.dependencies.SettingsDependencies;
import app.di.provider2.PushSettingsMapper;
import legacynotification.LegacyNotificationDialogNavigator;
import notification.NotificationsDisabledCheck;
import ru.renlero.seller.pushPopup.domain.PushSettingsDependencies;
import ru.renlero.seller.pushPopup.domain.SavePushSettingsPopUpUseCase;
import ru.renlero.seller.pushPopup.presentation.PushSettingsPopUpViewModel;
import ru.renlero.seller_app.common.data.repository.NotificationStatusImpl;
import ru.renlero.seller_app.common.presentation.dialog.fullscreen_confirm.FullscreenConfirmDataProvider;

import ui.pickradiogroup.SetPickRadioGroupDialogDataUseCase;

/**
 * The dashboard feature's component, written out in the generated style: the repository, the
 * widget settings and the use cases are made once in the constructor from the app's
 * [DashboardDependencies]; viewModelProviders() hands out a new view model on every get().
 */
public final class DashboardComponent implements viewmodel.ComponentBase, viewmodel.ViewModelFactoryProvider,
        ui.layout.attr.Dependency {

    /**
     * Kept so the providers can reach app-wide services, such as the routers, dialog storage and
     * push settings, each time they build a view model.
     */
    public final DashboardDependencies dependencies;

    /**
     * One instance per component, and every provider that needs dashboard data passes this same
     * object, so all the feature's view models share the storages it was built with.
     */
    public final DashboardRepository dashboardRepository;

    /**
     * Built over the app's preferences store and passed to the ratings, widgets, banners and
     * welcome dialog use cases and to the settings view model, so they all read and write through
     * this one object.
     */
    public final DashboardSettingsRepository settingsRepository;

    public final ShouldShowCurrencyContentUseCase shouldShowCurrencyContentUseCase;

    public final GetWarehouseDataUseCase getWarehouseDataUseCase;

    public final GetCompetitivePositionUseCase getCompetitivePositionUseCase;

    public final GetRatingsUseCase getRatingsUseCase;

    public final GetFinanceReportUseCase getFinanceReportUseCase;

    /**
     * Combines the finance report, warehouse, competitive position and ratings use cases held in
     * these fields with the widget settings; the dashboard tab view model receives this one
     * instance.
     */
    public final GetWidgetsUseCase getWidgetsUseCase;

    /**
     * Shared by the dashboard tab and finance report view models, which write through the same
     * dialog storage.
     */
    public final SetCommonInfoDialogDataUseCase setCommonInfoDialogDataUseCase;

    /**
     * Its widgets provider is also handed to the settings view model, so the settings screen and
     * GetWidgetsUseCase work from the same DashboardWidgetsProvider built in the constructor.
     */
    public final WidgetSettingsDelegate widgetSettingsDelegate;

    /**
     * Order matters: each use case takes what the lines before it made.
     */
    public DashboardComponent(DashboardDependencies dependencies) {
        // Stored first because withBase and every provider read this field later.
        this.dependencies = dependencies;
        // Fetched once for the constructor's use cases; the providers call accountRepository()
        // again on each get() instead of keeping this local.
        AccountRepository account = dependencies.accountRepository();
        // Retrofit builds an implementation of the DashboardApi interface on the app's client;
        // doing it here gives one API object per component.
        DashboardApi api = dependencies.retrofit().create(DashboardApi.class);
        // Each storage is new, so two components never share these storages, while all view models
        // of one component do.
        this.dashboardRepository = new DashboardRepository(api, new GenericMapStorage(), new RatingStorage(),
                new CompetitivePositionStorage(), new CompetitiveMapStorage());
        this.settingsRepository = new DashboardSettingsRepository(dependencies.preferencesStore());
        // Kept as a local rather than a field, so only the currency use case and the widgets
        // provider built below receive it.
        IsRussianCompanyUseCaseImpl isRussianCompany = new IsRussianCompanyUseCaseImpl(account);
        this.shouldShowCurrencyContentUseCase = new ShouldShowCurrencyContentUseCase(isRussianCompany);
        this.getWarehouseDataUseCase = new GetWarehouseDataUseCase(account, dashboardRepository,
                new GetWarehouseDataUseCase.CountFormatter());
        this.getCompetitivePositionUseCase = new GetCompetitivePositionUseCase(dashboardRepository,
                CompetitivePositionCategoryMapper.INSTANCE);
        // Also takes settingsRepository, which is why that repository is built before any use
        // case.
        this.getRatingsUseCase = new GetRatingsUseCase(dashboardRepository, account, settingsRepository, new RatingMapper());
        // The mapper gets the app's money factory; this one use case is shared by the widgets use
        // case and the finance report view model.
        this.getFinanceReportUseCase = new GetFinanceReportUseCase(dashboardRepository,
                new FinanceReportMapper(dependencies.moneyFactory()));
        // Must follow shouldShowCurrencyContentUseCase and isRussianCompany, which its widgets
        // provider takes.
        this.widgetSettingsDelegate = new WidgetSettingsDelegate(account, settingsRepository,
                new DashboardWidgetsProvider(settingsRepository, account, shouldShowCurrencyContentUseCase, isRussianCompany));
        // Built last among the use cases because it takes four of them plus the delegate; moving
        // it above any of them would not compile, since Java rejects reading a final field before
        // it is assigned.
        this.getWidgetsUseCase = new GetWidgetsUseCase(widgetSettingsDelegate, getFinanceReportUseCase,
                getWarehouseDataUseCase, getCompetitivePositionUseCase, getRatingsUseCase, settingsRepository);
        this.setCommonInfoDialogDataUseCase = new SetCommonInfoDialogDataUseCase(dependencies.dialogStorage());
    }

    /** Gives a screen's view model the auth check and router its base reads, as the generated factories do. */
    private <T extends FlowViewModel<?, ?>> T withBase(T viewModel) {
        // The bound T extends FlowViewModel lets each provider pass its concrete view model to
        // injectBase and get the same object back to return.
        viewModel.injectBase(dependencies.authSession(), dependencies.authStateHolder(),
                dependencies.listenerRegistry(), dependencies.screenRouter());
        return viewModel;
    }

    /** A new dashboard tab view model. */
    public final class DashboardViewModelProvider implements Provider<ViewModel> {
        /**
         * As an inner class, get() reads the component's fields; every call builds a new view
         * model and new short-lived use cases, while the shared fields stay the same objects.
         */
        @Override
        public ViewModel get() {
            // Read again on each call and passed to the banners, push settings and
            // SettingsDependencies objects built below.
            AccountRepository account = dependencies.accountRepository();
            // The shared fields go in alongside use cases made just for this view model, such as
            // the chart bar builder and the pick radio group dialog use case, which writes through
            // the same dialog storage as setCommonInfoDialogDataUseCase.
            return withBase(new DashboardViewModel(
                    new DashboardDataUseCase(dashboardRepository),
                    new BuildChartBarsUseCase(new BarItemMapper(), BarChartMapper.INSTANCE, shouldShowCurrencyContentUseCase),
                    new GetBannersUseCase(account, dashboardRepository, settingsRepository),
                    getWidgetsUseCase,
                    settingsRepository,
                    setCommonInfoDialogDataUseCase,
                    new SetPickRadioGroupDialogDataUseCase(dependencies.dialogStorage()),
                    dependencies.onboardingStore(),
                    dependencies.viewEventBus(),
                    dependencies.screenRouter(),
                    dependencies.externalRouter(),
                    new LoadNewAvailablePushSettingsUseCase(dependencies.pushSettingsSource(), account),
                    new PushSettingsUseCase(dependencies.pushSettingsSource()),
                    dependencies.resetPushSettingsPopUpUseCase(),
                    new GetPromoBannersUseCase(dashboardRepository, new PromoBannerMapper()),
                    shouldShowCurrencyContentUseCase,
                    dependencies.isRegistrationCompletedUseCase(),
                    dependencies.mainStateUseCase(),
                    getCompetitivePositionUseCase,
                    getWarehouseDataUseCase,
                    dependencies.getUrlUseCase(),
                    getRatingsUseCase,
                    new SettingsDependencies(account, settingsRepository)
            ));
        }
    }

    /** A new finance report view model. */
    public final class FinanceReportViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // Receives the same getFinanceReportUseCase instance that the widgets use case holds.
            return withBase(new FinanceReportViewModel(getFinanceReportUseCase, dependencies.screenRouter(),
                    setCommonInfoDialogDataUseCase));
        }
    }

    /** A new competitive-position category picker view model. */
    public final class CompetitiveCategoriesViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // One mapper object is passed to all four use cases below.
            CompetitivePositionCategoryMapper mapper = CompetitivePositionCategoryMapper.INSTANCE;
            return withBase(new CompetitiveCategoriesViewModel(dependencies.screenRouter(),
                    new GetCategoriesUseCase(dashboardRepository, mapper),
                    new FetchRatingUseCase(dashboardRepository, mapper),
                    new FetchCategoriesUseCase(dashboardRepository, mapper),
                    new FetchPositionsUseCase(dashboardRepository, mapper)));
        }
    }

    /** A new welcome dialog view model: it marks the dialog shown for the current company. */
    public final class WelcomeDialogViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // The use case gets the account repository and the shared settings repository.
            return withBase(new WelcomeDialogViewModel(dependencies.screenRouter(),
                    new SetWelcomeDialogShownUseCase(dependencies.accountRepository(), settingsRepository)));
        }
    }

    /** A new finance period picker view model. */
    public final class PickFinancePeriodViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // The periods use case is built per call over the shared repository, with a new
            // FinancePeriodMapper.
            return withBase(new PickFinancePeriodViewModel(
                    new GetFinanceReportPeriodsUseCase(dashboardRepository, new FinancePeriodMapper()),
                    dependencies.screenRouter()));
        }
    }

    /** A new dashboard settings view model (widget order and switches). */
    public final class DashboardSettingsViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // Gets the shared delegate together with the delegate's own widgets provider, the one
            // built in the constructor.
            DashboardSettingsViewModel viewModel = new DashboardSettingsViewModel(dependencies.accountRepository(),
                    settingsRepository, widgetSettingsDelegate, widgetSettingsDelegate.getWidgetsProvider());
            // Instead of going through withBase, the same four values that withBase passes to
            // injectBase are assigned to the view model's fields one by one.
            viewModel._screenAuthenticator = dependencies.authSession();
            viewModel._authStateRepository = dependencies.authStateHolder();
            viewModel.authObservable = dependencies.listenerRegistry();
            viewModel._screenRouter = dependencies.screenRouter();
            return viewModel;
        }
    }

    /** A new push settings pop-up view model: the pending settings the tab loaded, saved for the user. */
    public final class PushSettingsPopUpViewModelProvider implements Provider<ViewModel> {
        @Override
        public ViewModel get() {
            // One mapper object is shared by this view model's push settings dependencies and its
            // save use case.
            PushSettingsMapper mapper = new PushSettingsMapper();
            // Notification status is read through the context from the dependencies; the screen
            // router goes both to the legacy dialog navigator and straight to the view model.
            return withBase(new PushSettingsPopUpViewModel(
                    new PushSettingsDependencies(dependencies.pushSettingsCache(), mapper),
                    new SavePushSettingsPopUpUseCase(dependencies.pushSettingsSource(), dependencies.accountRepository(), mapper),
                    dependencies.resetPushSettingsPopUpUseCase(),
                    new NotificationsDisabledCheck(new NotificationStatusImpl(dependencies.getContext())),
                    new FullscreenConfirmDataProvider(),
                    new LegacyNotificationDialogNavigator(dependencies.screenRouter()),
                    dependencies.screenRouter()));
        }
    }

    @Override
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels() {
        // LinkedHashMap keeps the insertion order below when the map is iterated; every call
        // returns a new map holding new provider objects.
        Map<Class<? extends ViewModel>, Provider<ViewModel>> map = new LinkedHashMap<>(7);
        map.put(DashboardViewModel.class, new DashboardViewModelProvider());
        map.put(FinanceReportViewModel.class, new FinanceReportViewModelProvider());
        map.put(CompetitiveCategoriesViewModel.class, new CompetitiveCategoriesViewModelProvider());
        map.put(WelcomeDialogViewModel.class, new WelcomeDialogViewModelProvider());
        map.put(PickFinancePeriodViewModel.class, new PickFinancePeriodViewModelProvider());
        map.put(DashboardSettingsViewModel.class, new DashboardSettingsViewModelProvider());
        map.put(PushSettingsPopUpViewModel.class, new PushSettingsPopUpViewModelProvider());
        return map;
    }

}
