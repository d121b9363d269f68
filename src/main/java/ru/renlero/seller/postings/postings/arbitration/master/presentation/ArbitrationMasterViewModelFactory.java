/*
 * Builds one of two view models from the same fifteen stored providers, chosen by the variant
 * fixed at construction. Variant 0 creates an ArbitrationViewModel and any other value creates a
 * PostingSplitViewModel. In both cases the first eleven providers go to the model constructor,
 * cast to the types that variant needs, and the last four then fill the auth and router members.
 * The constructor only stores providers, so every get call resolves them again and returns a new
 * model.
 */
package ru.renlero.seller.postings.postings.arbitration.master.presentation;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;
import ui.decoration.SmoothScrollController;
import postings.di.PostingsViewModelComponent;
import app.posting.SplitPostingState;
import dagger.internal.Provider;
import ru.renlero.seller.postings.core.PostingsEventBus;
import ru.renlero.seller.postings.postings.arbitration.master.domain.ChangeToArbitrationUseCase;
import ru.renlero.seller.postings.postings.arbitration.master.domain.GetArbitrationPostingsUseCase;
import ru.renlero.seller.postings.postings.arbitration.master.domain.IssuePostingsUseCase;
import ru.renlero.seller.postings.postings.arbitration.master.domain.usecase.CacheMediaUseCase;
import ru.renlero.seller.postings.postings.arbitration.master.domain.usecase.ConvertMediaUseCase;
import ru.renlero.seller.postings.postings.arbitration.master.domain.usecase.ParseAndMapMediaUseCase;
import ru.renlero.seller.postings.postings.arbitration.master.domain.usecase.ParseMediaUseCase;
import ru.renlero.seller.postings.postings.arbitration.master.domain.usecase.UploadFileUseCase;
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage;
import ru.renlero.seller.postings.postings.common.data.PostingsCache;
import ru.renlero.seller.postings.postings.common.domain.PostingShipUseCase;
import ru.renlero.seller.postings.postings.split.master.presentation.PostingSplitViewModel;
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import split.posting.AddEmptyPostingToSplitUseCase;
import split.posting.SplitPostingCacheHolder;
import split.posting.SplitPostingCounter;
import split.posting.SplitPostingDependencies;
import split.posting.SplitPostingSelector;

public final class ArbitrationMasterViewModelFactory implements Factory {
  /**
   * Set once in the constructor. 0 makes get build an ArbitrationViewModel, and every other value
   * builds a PostingSplitViewModel.
   */
  public final int variant;

  /**
   * The eleven providers from here through uploadFileUseCase are named for their case-0 roles. The
   * default branch reads the same slots in the same order but casts them to the split types, so
   * each slot must supply the type that the configured variant casts to.
   */
  public final Provider postingsDataRepository;

  public final Provider changeToArbitrationUseCase;

  public final Provider issuePostingsUseCase;

  public final Provider getArbitrationPostingsUseCase;

  public final Provider parseMediaUseCase;

  public final Provider postingInMemoryStorage;

  public final Provider convertMediaUseCase;

  public final Provider cacheMediaUseCase;

  public final Provider navigationRouter;

  public final Provider parseAndMapMediaUseCase;

  public final Provider uploadFileUseCase;

  /**
   * These four providers feed the members set after construction in both branches. modelRouter
   * supplies the model's screenRouter member, and is separate from navigationRouter, which only
   * case 0 passes to the constructor.
   */
  public final Provider authSession;

  public final Provider authStateHolder;

  public final Provider listenerRegistry;

  public final Provider modelRouter;

  /**
   * Only stores its arguments and calls no provider, so dependencies are resolved on each get. The
   * four PostingsViewModelComponent provider types are kept in raw Provider fields.
   */
  public ArbitrationMasterViewModelFactory(Provider postingsDataRepositoryProvider,
      Provider changeToArbitrationUseCaseProvider, Provider issuePostingsUseCaseProvider,
      Provider getArbitrationPostingsUseCaseProvider, Provider parseMediaUseCaseProvider,
      Provider postingInMemoryStorageProvider,
      Provider convertMediaUseCaseProvider, Provider cacheMediaUseCaseProvider, Provider navigationRouterProvider,
      Provider parseAndMapMediaUseCaseProvider, Provider uploadFileUseCaseProvider,
      PostingsViewModelComponent.AuthSessionProvider authSessionProvider,
      PostingsViewModelComponent.AuthStateHolderProvider authStateHolderProvider,
      PostingsViewModelComponent.ListenerRegistryProvider listenerRegistryProvider,
      PostingsViewModelComponent.ScreenRouterProvider modelRouterProvider,
      int variant) {
    this.variant = variant;
    this.postingsDataRepository = postingsDataRepositoryProvider;
    this.changeToArbitrationUseCase = changeToArbitrationUseCaseProvider;
    this.issuePostingsUseCase = issuePostingsUseCaseProvider;
    this.getArbitrationPostingsUseCase = getArbitrationPostingsUseCaseProvider;
    this.parseMediaUseCase = parseMediaUseCaseProvider;
    this.postingInMemoryStorage = postingInMemoryStorageProvider;
    this.convertMediaUseCase = convertMediaUseCaseProvider;
    this.cacheMediaUseCase = cacheMediaUseCaseProvider;
    this.navigationRouter = navigationRouterProvider;
    this.parseAndMapMediaUseCase = parseAndMapMediaUseCaseProvider;
    this.uploadFileUseCase = uploadFileUseCaseProvider;
    this.authSession = authSessionProvider;
    this.authStateHolder = authStateHolderProvider;
    this.listenerRegistry = listenerRegistryProvider;
    this.modelRouter = modelRouterProvider;
  }

  @Override
  public final Object get() {
    switch (variant) {
      case 0: {
        ArbitrationViewModel model = new ArbitrationViewModel(
              (PostingsCache) postingsDataRepository.get(),
              (ChangeToArbitrationUseCase) changeToArbitrationUseCase.get(),
              (IssuePostingsUseCase) issuePostingsUseCase.get(),
              (GetArbitrationPostingsUseCase) getArbitrationPostingsUseCase.get(),
              (ParseMediaUseCase) parseMediaUseCase.get(),
              (PostingInMemoryStorage) postingInMemoryStorage.get(),
              (ConvertMediaUseCase) convertMediaUseCase.get(),
              (CacheMediaUseCase) cacheMediaUseCase.get(),
              (ScreenRouter) navigationRouter.get(),
              (ParseAndMapMediaUseCase) parseAndMapMediaUseCase.get(),
              (UploadFileUseCase) uploadFileUseCase.get());
        // These members are assigned only after the constructor returns, so the model's
        // constructor cannot see them yet. The model is returned only once all four are set.
        model.screenAuthenticator = (AuthSession) authSession.get();
        model.authStateRepository = (AuthStateHolder) authStateHolder.get();
        model.authObservable = (ListenerRegistry) listenerRegistry.get();
        model.screenRouter = (ScreenRouter) modelRouter.get();
        return model;
      }
      default: {
        // Reached for any variant other than 0, for example 1 or -1. Here the slot named
        // navigationRouter yields a PostingShipUseCase, and postingInMemoryStorage yields the
        // ScreenRouter given to the constructor.
        PostingSplitViewModel model = new PostingSplitViewModel(
              (AddEmptyPostingToSplitUseCase) postingsDataRepository.get(),
              (SplitPostingCounter) changeToArbitrationUseCase.get(),
              (SplitPostingDependencies) issuePostingsUseCase.get(),
              (PostingsEventBus) getArbitrationPostingsUseCase.get(),
              (SplitPostingCacheHolder) parseMediaUseCase.get(),
              (ScreenRouter) postingInMemoryStorage.get(),
              (SplitPostingSelector) convertMediaUseCase.get(),
              (SmoothScrollController) cacheMediaUseCase.get(),
              (PostingShipUseCase) navigationRouter.get(),
              (SplitPostingState) parseAndMapMediaUseCase.get(),
              (CommonAlertDialogListener) uploadFileUseCase.get());
        // Same member injection as case 0, so PostingSplitViewModel must also have assignable
        // screenAuthenticator, authStateRepository, authObservable and screenRouter members.
        model.screenAuthenticator = (AuthSession) authSession.get();
        model.authStateRepository = (AuthStateHolder) authStateHolder.get();
        model.authObservable = (ListenerRegistry) listenerRegistry.get();
        model.screenRouter = (ScreenRouter) modelRouter.get();
        return model;
      }
    }
  }
}
