/*
 * Creates an ArbitrationMultiSelectViewModel each time get is called, wiring it from typed
 * providers held as fields. Four providers build the model through its constructor. The rest
 * (auth, routing, selected-postings storage, caches, loading and pagination) are assigned to its
 * members afterwards, in field declaration order. The pagination provider is not passed in; the
 * constructor takes it from the shared ProviderFactory singleton.
 */
package ru.renlero.seller.postings.postings.arbitration.multiSelect.presentation;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;
import postings.di.PostingsViewModelComponent;
import postings.item.PostingItem;
import app.posting.multiselect.PostingMassSelectResolver;
import app.posting.multiselect.PostingMultiSelectStorageHolder;
import multiselectcache.PostingMultiSelectCache;
import pagination.PaginationReducer;
import pagination.ProviderFactory;
import dagger.internal.Provider;
import ru.renlero.android.messenger.blocks.rateoperator.bottomsheet.ChangeToAwaitingDeliveryUseCaseProvider;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller.postings.postings.arbitration.master.domain.ChangeToAwaitingDeliveryUseCase;
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage;
import ru.renlero.seller.postings.postings.common.data.PostingsCache;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.LoadPostingsForMultiSelectUseCase;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.MultiSelectCacheWithMapper;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.SelectedPostingsStorageBinder;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.SelectedPostingsStorageHolder;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.SelectedPostingsStorageProvider;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.SelectedPostingsStorageRef;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.SelectedPostingsStorageWrapper;

public final class MultiSelectViewModelFactory implements Factory {
  /**
   * These providers are typed, so get needs no casts and a type mismatch is caught at compile
   * time. The first four feed the model constructor, and the others are assigned as members
   * afterwards in the same order as the fields.
   */
  public final Provider<PostingsCache> postingsDataRepository;

  public final Provider<ChangeToAwaitingDeliveryUseCase> masterDomainRepository;

  public final Provider<PostingMassSelectResolver> massSelectResolver;

  public final Provider<PostingMultiSelectStorageHolder> multiSelectStorageHolder;

  public final Provider<AuthSession> authSession;

  public final Provider<AuthStateHolder> authStateHolder;

  public final Provider<ListenerRegistry> listenerRegistry;

  /**
   * Supplies model.screenRouter. routerProvider is a second ScreenRouter provider that fills a
   * separate member, and the two are called independently, so whether they return the same router
   * depends on the component that supplies them.
   */
  public final Provider<ScreenRouter> navigationRouter;

  public final Provider<SelectedPostingsStorageRef> selectedPostingsStorageRef;

  public final Provider<SelectedPostingsStorageProvider> selectedPostingsStorageProvider;

  public final Provider<PostingMultiSelectCache> postingMultiSelectCache;

  public final Provider<MultiSelectCacheWithMapper> multiSelectCacheWithMapper;

  public final Provider<SelectedPostingsStorageHolder> selectedPostingsStorageHolder;

  public final Provider<LoadPostingsForMultiSelectUseCase> loadPostingsUseCase;

  /**
   * The only field not taken from a constructor argument. The constructor fills it with the shared
   * ProviderFactory singleton, so every factory instance uses the same pagination provider.
   */
  public final Provider<PaginationReducer<PostingItem>> flowProvider;

  public final Provider<PostingInMemoryStorage> postingInMemoryStorage;

  public final Provider<SelectedPostingsStorageWrapper> selectedPostingsStorageWrapper;

  public final Provider<SelectedPostingsStorageBinder> selectedPostingsStorageBinder;

  /**
   * The field holds the Provider<ScreenRouter>, while the model member with the same name receives the
   * ScreenRouter taken from it.
   */
  public final Provider<ScreenRouter> routerProvider;

  /**
   * Stores providers without calling any of them. The component provider types and
   * ChangeToAwaitingDeliveryUseCaseProvider are accepted where Provider<T> fields are expected, so
   * each must implement Provider for the matching type.
   */
  public MultiSelectViewModelFactory(
      PostingsViewModelComponent.PostingsCacheProvider postingsDataRepositoryProvider,
      ChangeToAwaitingDeliveryUseCaseProvider masterDomainRepositoryProvider,
      Provider<PostingMassSelectResolver> massSelectResolverProvider,
      Provider<PostingMultiSelectStorageHolder> multiSelectStorageHolderProvider,
      PostingsViewModelComponent.AuthSessionProvider authSessionProvider,
      PostingsViewModelComponent.AuthStateHolderProvider authStateHolderProvider,
      PostingsViewModelComponent.ListenerRegistryProvider listenerRegistryProvider,
      PostingsViewModelComponent.ScreenRouterProvider navigationRouterProvider,
      Provider<SelectedPostingsStorageRef> selectedPostingsStorageRefProvider,
      Provider<SelectedPostingsStorageProvider> selectedPostingsStorageProviderProvider,
      Provider<PostingMultiSelectCache> postingMultiSelectCacheProvider,
      Provider<MultiSelectCacheWithMapper> multiSelectCacheWithMapperProvider,
      Provider<SelectedPostingsStorageHolder> selectedPostingsStorageHolderProvider,
      Provider<LoadPostingsForMultiSelectUseCase> loadPostingsUseCaseProvider,
      PostingsViewModelComponent.PostingInMemoryStorageProvider postingInMemoryStorageProvider,
      Provider<SelectedPostingsStorageWrapper> selectedPostingsStorageWrapperProvider,
      Provider<SelectedPostingsStorageBinder> selectedPostingsStorageBinderProvider,
      PostingsViewModelComponent.ScreenRouterProvider routerProvider) {
    // The shared ProviderFactory instance has to stay assignable to
    // Provider<PaginationReducer<PostingItem>>, or this constructor stops compiling.
    ProviderFactory flowProviderFactory = ProviderFactory.SingletonHolder.INSTANCE;
    this.postingsDataRepository = postingsDataRepositoryProvider;
    this.masterDomainRepository = masterDomainRepositoryProvider;
    this.massSelectResolver = massSelectResolverProvider;
    this.multiSelectStorageHolder = multiSelectStorageHolderProvider;
    this.authSession = authSessionProvider;
    this.authStateHolder = authStateHolderProvider;
    this.listenerRegistry = listenerRegistryProvider;
    this.navigationRouter = navigationRouterProvider;
    this.selectedPostingsStorageRef = selectedPostingsStorageRefProvider;
    this.selectedPostingsStorageProvider = selectedPostingsStorageProviderProvider;
    this.postingMultiSelectCache = postingMultiSelectCacheProvider;
    this.multiSelectCacheWithMapper = multiSelectCacheWithMapperProvider;
    this.selectedPostingsStorageHolder = selectedPostingsStorageHolderProvider;
    this.loadPostingsUseCase = loadPostingsUseCaseProvider;
    this.flowProvider = flowProviderFactory;
    this.postingInMemoryStorage = postingInMemoryStorageProvider;
    this.selectedPostingsStorageWrapper = selectedPostingsStorageWrapperProvider;
    this.selectedPostingsStorageBinder = selectedPostingsStorageBinderProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public final Object get() {
    // Each call builds a new model from the four constructor providers and then injects the
    // remaining members. Because members are set after construction, the model constructor cannot
    // rely on them.
    ArbitrationMultiSelectViewModel model = new ArbitrationMultiSelectViewModel(
      postingsDataRepository.get(),
      masterDomainRepository.get(),
      massSelectResolver.get(),
      multiSelectStorageHolder.get());
    model.screenAuthenticator = authSession.get();
    model.authStateRepository = authStateHolder.get();
    model.authObservable = listenerRegistry.get();
    model.screenRouter = navigationRouter.get();
    model.selectedPostingsStorageRef = selectedPostingsStorageRef.get();
    model.selectedPostingsStorageProvider = selectedPostingsStorageProvider.get();
    model.postingMultiSelectCache = postingMultiSelectCache.get();
    model.multiSelectCacheWithMapper = multiSelectCacheWithMapper.get();
    model.selectedPostingsStorageHolder = selectedPostingsStorageHolder.get();
    model.loadPostingsUseCase = loadPostingsUseCase.get();
    // flowProvider.get() is called on every get, so whether models share one PaginationReducer
    // depends on ProviderFactory.
    model.flowProvider = flowProvider.get();
    model.postingInMemoryStorage = postingInMemoryStorage.get();
    model.selectedPostingsStorageWrapper = selectedPostingsStorageWrapper.get();
    model.selectedPostingsStorageBinder = selectedPostingsStorageBinder.get();
    // The last member set. An exception from any provider call above aborts get, and no model is
    // returned.
    model.routerProvider = routerProvider.get();
    return model;
  }
}
