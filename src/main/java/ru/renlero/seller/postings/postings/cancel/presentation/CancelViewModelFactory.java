/*
 * Builds one of three objects from eight raw providers, according to a variant fixed at
 * construction. Variants 0 and 1 create a cancel-posting or attribute-items dialog view model from
 * the first four providers, then assign auth and router members from the last four. Any other
 * variant passes all eight to a SaveUserDataUseCase. Nothing is resolved until get, and each call
 * builds a new object.
 */
package ru.renlero.seller.postings.postings.cancel.presentation;

import attrs.AttrsDialogArgsCache;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import currency.CurrencyRepository;
import dagger.internal.Factory;
import dagger.internal.Provider;
import ru.renlero.seller.postings.postings.cancel.domain.GetCancelReasonsUseCase;
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage;
import ru.renlero.seller.postings.postings.common.data.RequestStateStorage;
import ru.renlero.seller.products.editCreate.attrs.domain.useCase.GetAttrDictionaryValuesUseCase;
import ru.renlero.seller.products.editCreate.attrs.domain.useCase.GetResultForSearchAttrsUseCase;
import ru.renlero.seller.products.editCreate.attrs.presentation.attrsItemsDialog.AttrsItemsDialogViewModel;
import ru.renlero.seller_app.core.CoroutineLauncher;
import ru.renlero.seller_app.core.ViewEventBus;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.platform_stream.auth.data.repository.AccountRepository;
import ru.renlero.seller_app.platform_stream.auth.data.repository.AuthRepository;
import ru.renlero.seller_app.platform_stream.auth.data.repository.CompanyRepository;
import ru.renlero.seller_app.platform_stream.auth.data.repository.UserSessionInitializer;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.SaveUserDataUseCase;
import growth.registration.InputValidator;

public final class CancelViewModelFactory implements Factory {
  /**
   * 0 builds NewCancelPostingViewModel, 1 builds AttrsItemsDialogViewModel, and any other value
   * builds a SaveUserDataUseCase.
   */
  public final int variant;

  /**
   * The provider fields are named for their case-0 roles, and each branch casts the same slots to
   * different types. For example, cancelUseCase is a GetCancelReasonsUseCase for 0, a ScreenRouter
   * for 1 and an AuthRepository otherwise.
   */
  public final Provider cancelUseCase;

  public final Provider postingsDataRepository;

  public final Provider postingInMemoryStorage;

  /**
   * Yields a ScreenRouter for variant 0, a GetAttrDictionaryValuesUseCase for 1, and a
   * CurrencyRepository otherwise.
   */
  public final Provider routerOrUseCase;

  /**
   * In the two view-model variants these four providers fill members after construction. In the
   * default variant they become the last four SaveUserDataUseCase constructor arguments instead.
   */
  public final Provider authSession;

  public final Provider authStateHolder;

  public final Provider listenerRegistry;

  public final Provider modelRouter;

  /**
   * Only stores providers; nothing is resolved until get.
   */
  public CancelViewModelFactory(Provider cancelUseCaseProvider,
      Provider postingsDataRepositoryProvider, Provider postingInMemoryStorageProvider,
      Provider routerOrUseCaseProvider, Provider authSessionProvider, Provider authStateHolderProvider,
      Provider listenerRegistryProvider, Provider modelRouterProvider, int variant) {
    this.variant = variant;
    this.cancelUseCase = cancelUseCaseProvider;
    this.postingsDataRepository = postingsDataRepositoryProvider;
    this.postingInMemoryStorage = postingInMemoryStorageProvider;
    this.routerOrUseCase = routerOrUseCaseProvider;
    this.authSession = authSessionProvider;
    this.authStateHolder = authStateHolderProvider;
    this.listenerRegistry = listenerRegistryProvider;
    this.modelRouter = modelRouterProvider;
  }

  @Override
  public final Object get() {
    // Each get creates a new object. A cast throws ClassCastException if a slot yields a different
    // type for the configured variant.
    switch (variant) {
      case 0: {
        NewCancelPostingViewModel model = new NewCancelPostingViewModel(
              (GetCancelReasonsUseCase) cancelUseCase.get(),
              (RequestStateStorage) postingsDataRepository.get(),
              (PostingInMemoryStorage) postingInMemoryStorage.get(),
              (ScreenRouter) routerOrUseCase.get());
        // These members are assigned after the constructor returns, so NewCancelPostingViewModel
        // cannot use them while it is being constructed.
        model.screenAuthenticator = (AuthSession) authSession.get();
        model.authStateRepository = (AuthStateHolder) authStateHolder.get();
        model.authObservable = (ListenerRegistry) listenerRegistry.get();
        model.screenRouter = (ScreenRouter) modelRouter.get();
        return model;
      }
      case 1: {
        // The slot named cancelUseCase supplies this dialog's constructor ScreenRouter, while
        // modelRouter still fills the screenRouter member.
        AttrsItemsDialogViewModel model = new AttrsItemsDialogViewModel(
              (ScreenRouter) cancelUseCase.get(),
              (GetResultForSearchAttrsUseCase) postingsDataRepository.get(),
              (AttrsDialogArgsCache) postingInMemoryStorage.get(),
              (GetAttrDictionaryValuesUseCase) routerOrUseCase.get());
        model.screenAuthenticator = (AuthSession) authSession.get();
        model.authStateRepository = (AuthStateHolder) authStateHolder.get();
        model.authObservable = (ListenerRegistry) listenerRegistry.get();
        model.screenRouter = (ScreenRouter) modelRouter.get();
        return model;
      }
      default:
        // Any variant other than 0 or 1 lands here. The result is a use case rather than a view
        // model, so it gets no member injection, and all eight providers go to its constructor.
        return new SaveUserDataUseCase(
              (AuthRepository) cancelUseCase.get(),
              (CompanyRepository) postingsDataRepository.get(),
              (AccountRepository) postingInMemoryStorage.get(),
              (CurrencyRepository) routerOrUseCase.get(),
              (InputValidator) authSession.get(),
              (ViewEventBus) authStateHolder.get(),
              (CoroutineLauncher) listenerRegistry.get(),
              (UserSessionInitializer) modelRouter.get());
    }
  }
}
