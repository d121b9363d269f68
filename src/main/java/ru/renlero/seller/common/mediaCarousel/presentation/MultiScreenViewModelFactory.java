/*
 * Builds one of eleven objects from six providers, chosen by factoryId: view models for ids 0, 1,
 * 2, 5, 6, 7, 8 and 9, a postings use case for 4, a dashboard settings use case for 3, and a trace
 * controller for any other value. The type each provider must supply depends on the chosen id, so
 * the wiring has to match the casts of that case. View model branches pass the first two providers
 * to the constructor and then assign the same four auth and routing fields from providers three to
 * six. The use case and trace controller branches pass all six providers to the constructor and
 * set no fields.
 */
package ru.renlero.seller.common.mediaCarousel.presentation;

import java.util.concurrent.ExecutorService;

import dagger.internal.Factory;
import dagger.internal.Provider;
import app.factories.ClearableState;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import ru.renlero.seller.credit.presentation.CreditViewModel;
import ru.renlero.seller.dashboard.common.data.storage.DashboardSettingsRepository;
import ru.renlero.seller.dashboard.finaceHistory.master.domain.GetFinanceReportUseCase;
import ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.domain.usecase.GetFinanceReportPeriodsUseCase;
import ru.renlero.seller.dashboard.finaceHistory.pickPeriodDialog.presentation.PickFinancePeriodViewModel;
import ru.renlero.seller.dashboard.master.domain.usecase.DashboardSettingsUseCase;
import ru.renlero.seller.dashboard.master.domain.usecase.GetCompetitivePositionUseCase;
import ru.renlero.seller.dashboard.master.domain.usecase.GetRatingsUseCase;
import ru.renlero.seller.dashboard.master.domain.usecase.GetWarehouseDataUseCase;
import ru.renlero.seller.dashboard.settings.presentation.model.WidgetSettingsDelegate;
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage;
import ru.renlero.seller.postings.postings.common.data.PostingsRepository;
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingStatusMapper;
import ru.renlero.seller.postings.postings.common.domain.mappers.PostingUiModelMapper;
import ru.renlero.seller.postings.postings.common.domain.mappers.WarehouseTypeMapper;
import ru.renlero.seller.postings.postings.list.master.domain.GetPostingsUseCase;
import ru.renlero.seller.postings.postings.list.master.domain.PostingDateRangeCalculator;
import ru.renlero.seller.registration.checkEmail.presentation.CheckEmailViewModel;
import ru.renlero.seller.registration.noBound.presentation.NoBoundCompaniesViewModel;
import ru.renlero.seller.registration2.common.domain.useCase.GetLocalitySuggestionsUseCase;
import ru.renlero.seller.registration2.requisities.thirdStep.selectRegionDialog.presentation.RequisitesSelectRegionViewModel;
import ru.renlero.seller_app.common.dialogs.pick.presentation.PickDialogViewModel;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.golden_feature.implementation.domain.use_cases.pagination.GetPaginationUseCase;
import ru.renlero.seller_app.golden_feature.implementation.presentation.pagination.PaginationViewModel;
import ru.renlero.tracker.network.TrackerApi;
import ru.renlero.tracker.performance.TraceControllerImpl;
import ru.renlero.tracker.performance.TraceMapper;
import ru.renlero.tracker.performance.powermanager.SkipPerfTracesInLowPowerModeInteractor;
import ru.renlero.tracker.performance.powermanager.PowerManagerRepository;
import ru.renlero.tracker.attributes.TrackerSettings;
import presentation.registration.PhoneNumberMasker;
import singletons.xx.DialogStorage;
import pagination.PaginationReducer;

public final class MultiScreenViewModelFactory implements Factory {
  // Selects which object this shared factory builds
  public final int factoryId;

  /**
   * In view model branches the first two slots are constructor arguments and the other four fill
   * screenAuthenticator, authStateRepository, authObservable and screenRouter; in ids 3, 4 and the
   * default, all six are constructor arguments.
   */
  public final Provider firstProvider;

  public final Provider secondProvider;

  public final Provider thirdProvider;

  public final Provider fourthProvider;

  public final Provider fifthProvider;

  public final Provider sixthProvider;

  public MultiScreenViewModelFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, Provider fifthProvider, Provider sixthProvider, int factoryId) {
    this.factoryId = factoryId;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  /**
   * Returns a new object on each call. The default label comes first but is still taken only when
   * factoryId matches none of 0 to 9, so 10 or -1 both give a TraceControllerImpl.
   */
  public final Object get() {
    switch (this.factoryId) {
      default:
        // The six slots map in order to the power-mode interactor, trace mapper, settings, network
        // API, power manager repository and executor.
        return new TraceControllerImpl((SkipPerfTracesInLowPowerModeInteractor)this.firstProvider.get(), (TraceMapper)this.secondProvider.get(), (TrackerSettings)this.thirdProvider.get(), (TrackerApi)this.fourthProvider.get(), (PowerManagerRepository)this.fifthProvider.get(), (ExecutorService)this.sixthProvider.get());
      case 9:
        // The first slot supplies the use case and the second the reducer, matching the
        // constructor's parameter order.
        PaginationViewModel paginationViewModel = new PaginationViewModel((GetPaginationUseCase)this.firstProvider.get(), (PaginationReducer)this.secondProvider.get());
        // Fields are assigned only after construction, so none of them are available inside the
        // view model's constructor.
        paginationViewModel.screenAuthenticator = (AuthSession)this.thirdProvider.get();
        paginationViewModel.authStateRepository = (AuthStateHolder)this.fourthProvider.get();
        paginationViewModel.authObservable = (ListenerRegistry)this.fifthProvider.get();
        paginationViewModel.screenRouter = (ScreenRouter)this.sixthProvider.get();
        return paginationViewModel;
      case 8:
        // Both slots are read into locals so the router is fetched before the dialog storage,
        // although the constructor takes them in the reverse order.
        ScreenRouter pickDialogScreenRouter = (ScreenRouter)this.firstProvider.get();
        DialogStorage dialogStorage = (DialogStorage)this.secondProvider.get();
        PickDialogViewModel pickDialogViewModel = new PickDialogViewModel(dialogStorage, pickDialogScreenRouter);
        pickDialogViewModel.screenAuthenticator = (AuthSession)this.thirdProvider.get();
        pickDialogViewModel.authStateRepository = (AuthStateHolder)this.fourthProvider.get();
        pickDialogViewModel.authObservable = (ListenerRegistry)this.fifthProvider.get();
        pickDialogViewModel.screenRouter = (ScreenRouter)this.sixthProvider.get();
        return pickDialogViewModel;
      case 7:
        // Here the first slot is a ScreenRouter and the second a use case, the opposite order to
        // the pagination branch.
        RequisitesSelectRegionViewModel requisitesSelectRegionViewModel = new RequisitesSelectRegionViewModel((ScreenRouter)this.firstProvider.get(), (GetLocalitySuggestionsUseCase)this.secondProvider.get());
        requisitesSelectRegionViewModel.screenAuthenticator = (AuthSession)this.thirdProvider.get();
        requisitesSelectRegionViewModel.authStateRepository = (AuthStateHolder)this.fourthProvider.get();
        requisitesSelectRegionViewModel.authObservable = (ListenerRegistry)this.fifthProvider.get();
        requisitesSelectRegionViewModel.screenRouter = (ScreenRouter)this.sixthProvider.get();
        return requisitesSelectRegionViewModel;
      case 6:
        // The second slot supplies a PhoneNumberMasker instead of a use case.
        NoBoundCompaniesViewModel noBoundCompaniesViewModel = new NoBoundCompaniesViewModel((ScreenRouter)this.firstProvider.get(), (PhoneNumberMasker)this.secondProvider.get());
        noBoundCompaniesViewModel.screenAuthenticator = (AuthSession)this.thirdProvider.get();
        noBoundCompaniesViewModel.authStateRepository = (AuthStateHolder)this.fourthProvider.get();
        noBoundCompaniesViewModel.authObservable = (ListenerRegistry)this.fifthProvider.get();
        noBoundCompaniesViewModel.screenRouter = (ScreenRouter)this.sixthProvider.get();
        return noBoundCompaniesViewModel;
      case 5:
        // As in id 8, the slots are read in order first and then passed swapped: external router
        // first, screen router second.
        ScreenRouter checkEmailScreenRouter = (ScreenRouter)this.firstProvider.get();
        ExternalRouter checkEmailExternalRouter = (ExternalRouter)this.secondProvider.get();
        CheckEmailViewModel checkEmailViewModel = new CheckEmailViewModel(checkEmailExternalRouter, checkEmailScreenRouter);
        checkEmailViewModel.screenAuthenticator = (AuthSession)this.thirdProvider.get();
        checkEmailViewModel.authStateRepository = (AuthStateHolder)this.fourthProvider.get();
        checkEmailViewModel.authObservable = (ListenerRegistry)this.fifthProvider.get();
        checkEmailViewModel.screenRouter = (ScreenRouter)this.sixthProvider.get();
        return checkEmailViewModel;
      case 4:
        // This branch builds a use case, not a view model, so there is no field assignment step
        // and the object is returned directly.
        return new GetPostingsUseCase((PostingsRepository)this.firstProvider.get(), (PostingStatusMapper)this.secondProvider.get(), (PostingUiModelMapper)this.thirdProvider.get(), (PostingDateRangeCalculator)this.fourthProvider.get(), (PostingInMemoryStorage)this.fifthProvider.get(), (WarehouseTypeMapper)this.sixthProvider.get());
      case 3:
        // Also a use case built from all six slots; the first five are a settings delegate and
        // four data use cases, the sixth a settings repository.
        return new DashboardSettingsUseCase((WidgetSettingsDelegate)this.firstProvider.get(), (GetFinanceReportUseCase)this.secondProvider.get(), (GetWarehouseDataUseCase)this.thirdProvider.get(), (GetCompetitivePositionUseCase)this.fourthProvider.get(), (GetRatingsUseCase)this.fifthProvider.get(), (DashboardSettingsRepository)this.sixthProvider.get());
      case 2:
        // The first slot must supply GetFinanceReportPeriodsUseCase, so the router moves to the
        // second slot in this branch.
        PickFinancePeriodViewModel pickFinancePeriodViewModel = new PickFinancePeriodViewModel((GetFinanceReportPeriodsUseCase)this.firstProvider.get(), (ScreenRouter)this.secondProvider.get());
        pickFinancePeriodViewModel.screenAuthenticator = (AuthSession)this.thirdProvider.get();
        pickFinancePeriodViewModel.authStateRepository = (AuthStateHolder)this.fourthProvider.get();
        pickFinancePeriodViewModel.authObservable = (ListenerRegistry)this.fifthProvider.get();
        pickFinancePeriodViewModel.screenRouter = (ScreenRouter)this.sixthProvider.get();
        return pickFinancePeriodViewModel;
      case 1:
        // Both constructor arguments are routers: the first slot an ExternalRouter and the second
        // a ScreenRouter.
        CreditViewModel creditViewModel = new CreditViewModel((ExternalRouter)this.firstProvider.get(), (ScreenRouter)this.secondProvider.get());
        creditViewModel.screenAuthenticator = (AuthSession)this.thirdProvider.get();
        creditViewModel.authStateRepository = (AuthStateHolder)this.fourthProvider.get();
        creditViewModel.authObservable = (ListenerRegistry)this.fifthProvider.get();
        creditViewModel.screenRouter = (ScreenRouter)this.sixthProvider.get();
        return creditViewModel;
      case 0:
        // Id 0 only breaks out of the switch; every other case returns, so this is the sole route
        // to the media carousel construction below.
        break;
    } 
    // The first slot supplies a ClearableState and the second a ScreenRouter, passed in that
    // order.
    MediaCarouselViewModel mediaCarouselViewModel = new MediaCarouselViewModel((ClearableState)this.firstProvider.get(), (ScreenRouter)this.secondProvider.get());
    // The third to sixth slots fill the same four fields as in the other view model branches,
    // after the constructor has run.
    mediaCarouselViewModel.screenAuthenticator = (AuthSession)this.thirdProvider.get();
    mediaCarouselViewModel.authStateRepository = (AuthStateHolder)this.fourthProvider.get();
    mediaCarouselViewModel.authObservable = (ListenerRegistry)this.fifthProvider.get();
    mediaCarouselViewModel.screenRouter = (ScreenRouter)this.sixthProvider.get();
    return mediaCarouselViewModel;
  }
}
