/*
 * Creates a CarriageDetailViewModel on each get call by reading twenty-four providers: twenty feed
 * its constructor and four fill fields reached through its FlowViewModel type. Twenty-two
 * providers come from the constructor. The CarriageUseCaseUtils and ReCallUseCase providers are
 * fixed to shared factory instances, and the caller cannot replace them. Provider types are
 * checked only when values are read. A provider of the wrong type passed here therefore fails
 * later, inside get, with ClassCastException rather than at construction.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation;

import dagger.internal.Factory;
import javax.inject.Provider;

import appinfo.AppActionRepository;
import auth.state.AuthStateHolder;
import carriage.detail.CarriageDetailTitleMapper;
import confirmdialog.ResourceProvider;
import ru.renlero.seller.postings.carriages.detail.digitalDocument.domain.usecase.CheckCarriageDocumentStatusUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.CarriageCancelUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.CarriageDetailUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.DownloadAndSavePdfUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.DownloadBarcodeUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.CarriageBasicUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.CarriageCacheUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.CarriageLookupUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.CarriageSimpleUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.GetCarriagePostingListUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.GetCarriageStatusUseCase;
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.CarriageUseCaseUtils;
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.DetailUseCaseFactory;
import ru.renlero.seller.postings.carriages.detail.master.domain.usecase.GetCarriageUseCase;
import ru.renlero.seller.postings.postings.common.data.PickDialogStorage;
import ru.renlero.seller.postings.postings.common.domain.ReCallUseCase;
import ru.renlero.seller.postings.postings.common.domain.ReCallUseCaseFactory;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;

public final class CarriageDetailViewModelFactory implements Factory {
  /**
   * Each field holds a typed provider; reading one inside get returns the dependency it names,
   * implicitly cast to the declared type.
   */
  public final Provider<AppActionRepository> appActionRepositoryProvider;

  public final Provider<ExternalRouter> externalRouterProvider;

  public final Provider<CarriageSimpleUseCase> carriageSimpleUseCaseProvider;

  public final Provider<CarriageBasicUseCase> carriageBasicUseCaseProvider;

  public final Provider<CarriageDetailTitleMapper> carriageDetailTitleMapperProvider;

  public final Provider<CheckCarriageDocumentStatusUseCase> checkCarriageDocumentStatusUseCaseProvider;

  public final Provider<PickDialogStorage> pickDialogStorageProvider;

  public final Provider<DownloadAndSavePdfUseCase> downloadAndSavePdfUseCaseProvider;

  public final Provider<DownloadBarcodeUseCase> downloadBarcodeUseCaseProvider;

  public final Provider<CarriageLookupUseCase> carriageLookupUseCaseProvider;

  public final Provider<CarriageCancelUseCase> carriageCancelUseCaseProvider;

  public final Provider<CarriageDetailUseCase> carriageDetailUseCaseProvider;

  public final Provider<CarriageCacheUseCase> carriageCacheUseCaseProvider;

  /**
   * Not a constructor parameter: always set to the shared DetailUseCaseFactory, so every view
   * model built here gets its own new CarriageUseCaseUtils.
   */
  public final Provider<CarriageUseCaseUtils> carriageUseCaseInteractor$app_mainApkProvider;

  public final Provider<GetCarriagePostingListUseCase> getCarriagePostingListUseCaseProvider;

  public final Provider<GetCarriageStatusUseCase> getCarriageStatusUseCaseProvider;

  public final Provider<GetCarriageUseCase> getCarriageUseCaseProvider;

  /**
   * Also not a constructor parameter: always the shared ReCallUseCaseFactory instance.
   */
  public final Provider<ReCallUseCase> commonDomainRepository$app_mainApkProvider;

  /**
   * Passed to the CarriageDetailViewModel constructor, unlike screenRouterProvider, which fills
   * the router field afterwards. The two may supply the same router or different ones, depending
   * on what the caller passes.
   */
  public final Provider<ScreenRouter> routerProvider;

  public final Provider<ResourceProvider> resourceProvider;

  public final Provider<AuthSession> authSessionProvider;

  public final Provider<AuthStateHolder> authStateHolderProvider;

  public final Provider<ListenerRegistry> listenerRegistryProvider;

  public final Provider<ScreenRouter> screenRouterProvider;

  /**
   * Takes twenty-two providers in field order minus the two fixed ones, so the parameter after
   * carriageCacheUseCaseProvider is getCarriagePostingListUseCaseProvider. All parameters are raw
   * Providers, so inserting or reordering one shifts every later argument without a compile error.
   */
  public CarriageDetailViewModelFactory(Provider appActionRepositoryProvider,
      Provider externalRouterProvider,
      Provider carriageSimpleUseCaseProvider,
      Provider carriageBasicUseCaseProvider,
      Provider carriageDetailTitleMapperProvider,
      Provider checkCarriageDocumentStatusUseCaseProvider,
      Provider pickDialogStorageProvider,
      Provider downloadAndSavePdfUseCaseProvider,
      Provider downloadBarcodeUseCaseProvider,
      Provider carriageLookupUseCaseProvider,
      Provider carriageCancelUseCaseProvider,
      Provider carriageDetailUseCaseProvider,
      Provider carriageCacheUseCaseProvider,
      Provider getCarriagePostingListUseCaseProvider,
      Provider getCarriageStatusUseCaseProvider,
      Provider getCarriageUseCaseProvider,
      Provider routerProvider, Provider resourceProvider,
      Provider authSessionProvider,
      Provider authStateHolderProvider,
      Provider listenerRegistryProvider,
      Provider screenRouterProvider) {
    this.appActionRepositoryProvider = appActionRepositoryProvider;
    this.externalRouterProvider = externalRouterProvider;
    this.carriageSimpleUseCaseProvider = carriageSimpleUseCaseProvider;
    this.carriageBasicUseCaseProvider = carriageBasicUseCaseProvider;
    this.carriageDetailTitleMapperProvider = carriageDetailTitleMapperProvider;
    this.checkCarriageDocumentStatusUseCaseProvider = checkCarriageDocumentStatusUseCaseProvider;
    this.pickDialogStorageProvider = pickDialogStorageProvider;
    this.downloadAndSavePdfUseCaseProvider = downloadAndSavePdfUseCaseProvider;
    this.downloadBarcodeUseCaseProvider = downloadBarcodeUseCaseProvider;
    this.carriageLookupUseCaseProvider = carriageLookupUseCaseProvider;
    this.carriageCancelUseCaseProvider = carriageCancelUseCaseProvider;
    this.carriageDetailUseCaseProvider = carriageDetailUseCaseProvider;
    this.carriageCacheUseCaseProvider = carriageCacheUseCaseProvider;
    // Assigned here rather than from a parameter, which is why the constructor takes two fewer
    // providers than the class has fields.
    this.carriageUseCaseInteractor$app_mainApkProvider = DetailUseCaseFactory.InstanceHolder.INSTANCE;
    this.getCarriagePostingListUseCaseProvider = getCarriagePostingListUseCaseProvider;
    this.getCarriageStatusUseCaseProvider = getCarriageStatusUseCaseProvider;
    this.getCarriageUseCaseProvider = getCarriageUseCaseProvider;
    this.commonDomainRepository$app_mainApkProvider = ReCallUseCaseFactory.InstanceHolder.INSTANCE;
    this.routerProvider = routerProvider;
    this.resourceProvider = resourceProvider;
    this.authSessionProvider = authSessionProvider;
    this.authStateHolderProvider = authStateHolderProvider;
    this.listenerRegistryProvider = listenerRegistryProvider;
    this.screenRouterProvider = screenRouterProvider;
  }

  @Override
  public final Object get() {
    // Arguments follow the constructor's expected order, with the CarriageUseCaseUtils fourteenth
    // and the ReCallUseCase eighteenth. Each provider is read once per call, so every get makes a
    // new view model. Whether its dependencies are new or reused depends on each provider.
    FlowViewModel instance = new CarriageDetailViewModel(appActionRepositoryProvider.get(), externalRouterProvider.get(), carriageSimpleUseCaseProvider.get(), carriageBasicUseCaseProvider.get(), carriageDetailTitleMapperProvider.get(), checkCarriageDocumentStatusUseCaseProvider.get(), pickDialogStorageProvider.get(), downloadAndSavePdfUseCaseProvider.get(), downloadBarcodeUseCaseProvider.get(), carriageLookupUseCaseProvider.get(), carriageCancelUseCaseProvider.get(), carriageDetailUseCaseProvider.get(), carriageCacheUseCaseProvider.get(), carriageUseCaseInteractor$app_mainApkProvider.get(), getCarriagePostingListUseCaseProvider.get(), getCarriageStatusUseCaseProvider.get(), getCarriageUseCaseProvider.get(), commonDomainRepository$app_mainApkProvider.get(), routerProvider.get(), resourceProvider.get());
    // The four base fields are written only after the constructor has returned, so code run inside
    // the CarriageDetailViewModel constructor does not see these values.
    instance.authSession = authSessionProvider.get();
    instance.authStateHolder = authStateHolderProvider.get();
    instance.listenerRegistry = listenerRegistryProvider.get();
    // Uses screenRouterProvider, not routerProvider, which already went to the constructor.
    instance.router = screenRouterProvider.get();
    // Returned as Object to match the raw Factory get signature.
    return instance;
  }
}
