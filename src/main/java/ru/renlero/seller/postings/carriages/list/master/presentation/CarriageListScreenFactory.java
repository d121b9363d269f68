/*
 * Builds either a CarriageListViewModel (id 0) or a RegistrationViewModel (any other id) from the
 * same nineteen providers, picked by the id fixed at construction. The first fifteen providers go
 * to the chosen constructor by position and are cast to different types in each branch, so their
 * names match only the carriage list case. The last four fill the authSession, authStateHolder,
 * listenerRegistry and router fields after construction in both branches. A caller must supply
 * providers whose values fit the casts of the branch its id selects, or get throws
 * ClassCastException. Every get call reads each provider once and returns a new view model.
 */
package ru.renlero.seller.postings.carriages.list.master.presentation;

import dagger.internal.Factory;
import javax.inject.Provider;

import appinfo.AppInfoRepository;
import auth.state.AuthStateHolder;
import authstate.AuthStateUpdater;
import documents.DocumentSender;
import app.localization.contract.LocalizationUseCaseFactory;
import confirmdialog.ResourceProvider;
import ru.renlero.seller.common.calendar.domain.DateRangeFormatter;
import ru.renlero.seller.postings.carriages.list.master.domain.CarriageCacheHolder;
import ru.renlero.seller.postings.carriages.list.master.domain.CarriageListDependencies;
import ru.renlero.seller.postings.carriages.list.master.domain.CarriageStorageHolder;
import ru.renlero.seller.postings.carriages.list.master.domain.GetCarriageListUseCase;
import ru.renlero.seller.postings.core.PostingsEventBus;
import ru.renlero.seller.postings.postings.common.data.PickDialogStorage;
import ru.renlero.seller.postings.postings.list.master.domain.GetPostingsCountByDeliveryMethodUseCase;
import ru.renlero.seller.registration.steps.presentation.RegistrationViewModel;
import ru.renlero.seller.registration.steps.presentation.delegates.RegistrationAnalyticsDelegateImpl;
import ru.renlero.seller.registration.steps.presentation.delegates.RegistrationErrorDelegate;
import ru.renlero.seller.registration.steps.presentation.delegates.RegistrationFormDelegate;
import ru.renlero.seller.registration.steps.presentation.delegates.RegistrationStepsDelegate;
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import search2.SearchFilterState;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import settings.AppSettings;
import signup.SignupDraftStorage;
import signup.SignupRepository;
import tracking.EventTracker;
import validation.FieldValidator;
import validation.FormValidator;
import validation.InputFormatter;

public final class CarriageListScreenFactory implements Factory {
  /**
   * 0 selects the carriage list view model; every other value, negative ones included, selects
   * registration.
   */
  public final int id;

  /**
   * First constructor argument in both branches: used as ExternalRouter for the carriage list but
   * cast to ScreenRouter for registration.
   */
  public final Provider externalRouterProvider;

  /**
   * Second argument: SearchFilterState for the carriage list, ExternalRouter for registration.
   * Each later provider up to localizationUseCaseFactory$app_mainApkProvider likewise changes type
   * between branches.
   */
  public final Provider searchFilterStateProvider;

  public final Provider carriageStorageHolderProvider;

  public final Provider dateRangeFormatterProvider;

  public final Provider pickDialogStorageProvider;

  public final Provider postingsEventBusProvider;

  public final Provider getCarriageListUseCaseProvider;

  public final Provider carriageCacheHolderProvider;

  public final Provider getPostingsCountByDeliveryMethodUseCaseProvider;

  /**
   * Goes into the CarriageListViewModel constructor as a ScreenRouter and into the
   * RegistrationViewModel constructor as a CommonAlertDialogListener; it is separate from
   * screenRouterProvider2.
   */
  public final Provider screenRouterProvider;

  public final Provider carriageListDependenciesProvider;

  public final Provider appInfoRepositoryProvider;

  public final Provider documentSenderProvider;

  public final Provider resourceProvider;

  /**
   * Fifteenth and last constructor argument: a LocalizationUseCaseFactory for the carriage list, a
   * RegistrationAnalyticsDelegateImpl for registration.
   */
  public final Provider localizationUseCaseFactory$app_mainApkProvider;

  public final Provider authSessionProvider;

  public final Provider authStateHolderProvider;

  public final Provider listenerRegistryProvider;

  /**
   * Fills the router field in both branches, after construction.
   */
  public final Provider screenRouterProvider2;

  /**
   * Parameters are all raw Providers in field order with id last. Swapping two of them still
   * compiles and only fails when get runs, or goes unnoticed if both values happen to fit the
   * casts.
   */
  public CarriageListScreenFactory(Provider externalRouterProvider,
      Provider searchFilterStateProvider,
      Provider carriageStorageHolderProvider,
      Provider dateRangeFormatterProvider,
      Provider pickDialogStorageProvider,
      Provider postingsEventBusProvider,
      Provider getCarriageListUseCaseProvider,
      Provider carriageCacheHolderProvider,
      Provider getPostingsCountByDeliveryMethodUseCaseProvider,
      Provider screenRouterProvider,
      Provider carriageListDependenciesProvider,
      Provider appInfoRepositoryProvider,
      Provider documentSenderProvider,
      Provider resourceProvider,
      Provider localizationUseCaseFactory$app_mainApkProvider,
      Provider authSessionProvider,
      Provider authStateHolderProvider,
      Provider listenerRegistryProvider,
      Provider screenRouterProvider2, int id) {
    this.id = id;
    this.externalRouterProvider = externalRouterProvider;
    this.searchFilterStateProvider = searchFilterStateProvider;
    this.carriageStorageHolderProvider = carriageStorageHolderProvider;
    this.dateRangeFormatterProvider = dateRangeFormatterProvider;
    this.pickDialogStorageProvider = pickDialogStorageProvider;
    this.postingsEventBusProvider = postingsEventBusProvider;
    this.getCarriageListUseCaseProvider = getCarriageListUseCaseProvider;
    this.carriageCacheHolderProvider = carriageCacheHolderProvider;
    this.getPostingsCountByDeliveryMethodUseCaseProvider = getPostingsCountByDeliveryMethodUseCaseProvider;
    this.screenRouterProvider = screenRouterProvider;
    this.carriageListDependenciesProvider = carriageListDependenciesProvider;
    this.appInfoRepositoryProvider = appInfoRepositoryProvider;
    this.documentSenderProvider = documentSenderProvider;
    this.resourceProvider = resourceProvider;
    this.localizationUseCaseFactory$app_mainApkProvider = localizationUseCaseFactory$app_mainApkProvider;
    this.authSessionProvider = authSessionProvider;
    this.authStateHolderProvider = authStateHolderProvider;
    this.listenerRegistryProvider = listenerRegistryProvider;
    this.screenRouterProvider2 = screenRouterProvider2;
  }

  @Override
  public final Object get() {
    // One factory serves several view models; the id selects which one is built.
    switch (id) {
      case 0: {
        // The providers are cast to the carriage list dependency types in declaration order, from
        // ExternalRouter through LocalizationUseCaseFactory.
        FlowViewModel instance = new CarriageListViewModel((ExternalRouter) externalRouterProvider.get(), (SearchFilterState) searchFilterStateProvider.get(), (CarriageStorageHolder) carriageStorageHolderProvider.get(), (DateRangeFormatter) dateRangeFormatterProvider.get(), (PickDialogStorage) pickDialogStorageProvider.get(), (PostingsEventBus) postingsEventBusProvider.get(), (GetCarriageListUseCase) getCarriageListUseCaseProvider.get(), (CarriageCacheHolder) carriageCacheHolderProvider.get(), (GetPostingsCountByDeliveryMethodUseCase) getPostingsCountByDeliveryMethodUseCaseProvider.get(), (ScreenRouter) screenRouterProvider.get(), (CarriageListDependencies) carriageListDependenciesProvider.get(), (AppInfoRepository) appInfoRepositoryProvider.get(), (DocumentSender) documentSenderProvider.get(), (ResourceProvider) resourceProvider.get(), (LocalizationUseCaseFactory) localizationUseCaseFactory$app_mainApkProvider.get());
        // Set after the constructor returns, so the CarriageListViewModel constructor runs before
        // these four fields receive their values.
        instance.authSession = (AuthSession) authSessionProvider.get();
        instance.authStateHolder = (AuthStateHolder) authStateHolderProvider.get();
        instance.listenerRegistry = (ListenerRegistry) listenerRegistryProvider.get();
        instance.router = (ScreenRouter) screenRouterProvider2.get();
        return instance;
      }
      default: {
        // The same fifteen providers in the same order, now cast to registration types:
        // ScreenRouter, ExternalRouter, SignupRepository, the validators and formatter, and the
        // delegates, with the analytics delegate last.
        FlowViewModel instance = new RegistrationViewModel((ScreenRouter) externalRouterProvider.get(), (ExternalRouter) searchFilterStateProvider.get(), (SignupRepository) carriageStorageHolderProvider.get(), (FieldValidator) dateRangeFormatterProvider.get(), (FormValidator) pickDialogStorageProvider.get(), (AuthStateUpdater) postingsEventBusProvider.get(), (InputFormatter) getCarriageListUseCaseProvider.get(), (EventTracker) carriageCacheHolderProvider.get(), (SignupDraftStorage) getPostingsCountByDeliveryMethodUseCaseProvider.get(), (CommonAlertDialogListener) screenRouterProvider.get(), (AppSettings) carriageListDependenciesProvider.get(), (RegistrationStepsDelegate) appInfoRepositoryProvider.get(), (RegistrationFormDelegate) documentSenderProvider.get(), (RegistrationErrorDelegate) resourceProvider.get(), (RegistrationAnalyticsDelegateImpl) localizationUseCaseFactory$app_mainApkProvider.get());
        // Same post-construction wiring as the carriage list branch, drawn from the same four
        // providers, so either view model gets its base fields from identical sources.
        instance.authSession = (AuthSession) authSessionProvider.get();
        instance.authStateHolder = (AuthStateHolder) authStateHolderProvider.get();
        instance.listenerRegistry = (ListenerRegistry) listenerRegistryProvider.get();
        instance.router = (ScreenRouter) screenRouterProvider2.get();
        return instance;
      }
    }
  }
}
