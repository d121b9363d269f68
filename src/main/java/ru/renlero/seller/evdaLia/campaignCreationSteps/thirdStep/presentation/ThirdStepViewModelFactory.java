/*
 * Builds one of four view models on demand, chosen by the variant fixed at construction: the
 * campaign third step, product category selection, a YouTube video picker, or a promo candidate
 * list. Every branch reads the first five provider fields by position and casts each to the chosen
 * constructor's parameter type, so a slot named for the third step delivers a different type
 * elsewhere. The remaining four providers fill the same base-class fields in every branch after
 * construction. Each call returns a new instance.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.presentation;

import evdalia.usecase2.EvdaLiaRepositoryContainer;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;

import auth.state.AuthStateHolder;

import dagger.internal.Factory;

import ui.layout.attr.InstanceProvider;

import mediafiles.MediaFileStorage;

import productcategory.CategoryRepository;

import promolist.PromoListMapper;

import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.domain.useCase.CampaignDraftUseCase;
import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.domain.useCase.ClearCampaignStateUseCase;
import ru.renlero.seller.evdaLia.campaignCreationSteps.thirdStep.domain.useCase.CreateCampaignUseCase;
import ru.renlero.seller.products.editCreate.category.presentation.CategoryViewModel;
import ru.renlero.seller.products.editCreate.common.EditCreateDataHolder;
import ru.renlero.seller.products.editCreate.media.domain.useCase.ProductMediaUseCase;
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYouTube.PickFromYouTubeViewModel;
import ru.renlero.seller.products.editCreate.selectCategory.domain.SelectCategoryInteractor;
import ru.renlero.seller.products.editCreate.selectCategory.presentation.SelectCategoryMapper;
import ru.renlero.seller.promos.add.domain.usecase.ActivatePromoCandidatesUseCase;
import ru.renlero.seller.promos.add.domain.usecase.GetPromoCandidatesUseCase;
import ru.renlero.seller.promos.add.presentation.AddPromoListViewModel;
import ru.renlero.seller_app.core.AppSettings;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

import strings.StringProvider;

import youtube.YouTubeVideoRepository;

public final class ThirdStepViewModelFactory implements Factory {
  // Selects what get() builds: 0 third step, 1 category, 2 YouTube picker, else promo list.
  // All view models take the same provider fields in the same order.
  public final int variant;

  /**
   * First slot: CampaignDraftUseCase, SelectCategoryMapper, ScreenRouter or AppSettings, for
   * variants 0, 1, 2 and the default branch.
   */
  public final InstanceProvider campaignDraftUseCaseProvider;

  /**
   * Second slot: EvdaLiaRepositoryContainer, EditCreateDataHolder, ProductMediaUseCase or
   * ScreenRouter, in the same variant order.
   */
  public final InstanceProvider evdaLiaRepositoryContainerProvider;

  /**
   * Third slot: ScreenRouter, SelectCategoryInteractor, YouTubeVideoRepository or PromoListMapper.
   */
  public final InstanceProvider screenRouterProvider;

  /**
   * Fourth slot: CreateCampaignUseCase, ScreenRouter, MediaFileStorage or
   * GetPromoCandidatesUseCase.
   */
  public final InstanceProvider createCampaignUseCaseProvider;

  /**
   * Fifth slot: ClearCampaignStateUseCase, CategoryRepository, StringProvider or
   * ActivatePromoCandidatesUseCase.
   */
  public final InstanceProvider clearCampaignStateUseCaseProvider;

  public final InstanceProvider authSessionProvider;

  public final InstanceProvider authStateHolderProvider;

  public final InstanceProvider listenerRegistryProvider;

  /**
   * Feeds only the base-class screenRouter field, which every variant sets after construction. It
   * is separate from whichever slot passes a router to the constructor.
   */
  public final InstanceProvider backRouterProvider;

  /**
   * Stores the providers without calling them, so a mismatched binding only shows up when get()
   * reaches that cast.
   */
  public ThirdStepViewModelFactory(InstanceProvider campaignDraftUseCaseProvider,
      InstanceProvider evdaLiaRepositoryContainerProvider,
      InstanceProvider screenRouterProvider,
      InstanceProvider createCampaignUseCaseProvider,
      InstanceProvider clearCampaignStateUseCaseProvider,
      InstanceProvider authSessionProvider,
      InstanceProvider authStateHolderProvider,
      InstanceProvider listenerRegistryProvider,
      InstanceProvider backRouterProvider,
      int variant) {
    this.variant = variant;
    this.campaignDraftUseCaseProvider = campaignDraftUseCaseProvider;
    this.evdaLiaRepositoryContainerProvider = evdaLiaRepositoryContainerProvider;
    this.screenRouterProvider = screenRouterProvider;
    this.createCampaignUseCaseProvider = createCampaignUseCaseProvider;
    this.clearCampaignStateUseCaseProvider = clearCampaignStateUseCaseProvider;
    this.authSessionProvider = authSessionProvider;
    this.authStateHolderProvider = authStateHolderProvider;
    this.listenerRegistryProvider = listenerRegistryProvider;
    this.backRouterProvider = backRouterProvider;
  }

  /**
   * Variants 0, 1 and 2 each have their own case. Any other value falls to the promo list branch;
   * for example, 3 and -1 both build AddPromoListViewModel.
   */
  @Override
  public final Object get() {
    switch (variant) {
      case 0: {
        CampaignDraftUseCase campaignDraftUseCase = (CampaignDraftUseCase) campaignDraftUseCaseProvider.get();
        EvdaLiaRepositoryContainer evdaLiaRepositoryContainer = (EvdaLiaRepositoryContainer) evdaLiaRepositoryContainerProvider.get();
        ScreenRouter screenRouter = (ScreenRouter) screenRouterProvider.get();
        CreateCampaignUseCase createCampaignUseCase = (CreateCampaignUseCase) createCampaignUseCaseProvider.get();
        ClearCampaignStateUseCase clearCampaignStateUseCase = (ClearCampaignStateUseCase) clearCampaignStateUseCaseProvider.get();
        FlowViewModel instance = new CreateAlnoNorThirdStepViewModel(campaignDraftUseCase, evdaLiaRepositoryContainer, screenRouter, createCampaignUseCase, clearCampaignStateUseCase);
        // Set after the constructor returns, so the constructor runs before this factory gives the
        // view model its session, auth state and registry.
        instance.authSession = (AuthSession) authSessionProvider.get();
        instance.authStateHolder = (AuthStateHolder) authStateHolderProvider.get();
        instance.listenerRegistry = (ListenerRegistry) listenerRegistryProvider.get();
        // The base router comes from backRouterProvider, while the constructor got the router from
        // screenRouterProvider, so the two may differ.
        instance.screenRouter = (ScreenRouter) backRouterProvider.get();
        return instance;
      }
      // Category selection reads the same five slots: mapper, data holder, interactor, a router
      // from the fourth slot, then the category repository.
      case 1: {
        SelectCategoryMapper selectCategoryMapper = (SelectCategoryMapper) campaignDraftUseCaseProvider.get();
        EditCreateDataHolder editCreateDataHolder = (EditCreateDataHolder) evdaLiaRepositoryContainerProvider.get();
        SelectCategoryInteractor selectCategoryInteractor = (SelectCategoryInteractor) screenRouterProvider.get();
        ScreenRouter screenRouter = (ScreenRouter) createCampaignUseCaseProvider.get();
        CategoryRepository categoryRepository = (CategoryRepository) clearCampaignStateUseCaseProvider.get();
        FlowViewModel instance = new CategoryViewModel(selectCategoryMapper, editCreateDataHolder, selectCategoryInteractor, screenRouter, categoryRepository);
        instance.authSession = (AuthSession) authSessionProvider.get();
        instance.authStateHolder = (AuthStateHolder) authStateHolderProvider.get();
        instance.listenerRegistry = (ListenerRegistry) listenerRegistryProvider.get();
        instance.screenRouter = (ScreenRouter) backRouterProvider.get();
        return instance;
      }
      // Unlike variants 0 and 1, the YouTube picker takes its router from the first slot.
      case 2: {
        ScreenRouter screenRouter = (ScreenRouter) campaignDraftUseCaseProvider.get();
        ProductMediaUseCase productMediaUseCase = (ProductMediaUseCase) evdaLiaRepositoryContainerProvider.get();
        YouTubeVideoRepository youTubeVideoRepository = (YouTubeVideoRepository) screenRouterProvider.get();
        MediaFileStorage mediaFileStorage = (MediaFileStorage) createCampaignUseCaseProvider.get();
        StringProvider stringProvider = (StringProvider) clearCampaignStateUseCaseProvider.get();
        FlowViewModel instance = new PickFromYouTubeViewModel(screenRouter,
            productMediaUseCase, youTubeVideoRepository, mediaFileStorage, stringProvider);
        instance.authSession = (AuthSession) authSessionProvider.get();
        instance.authStateHolder = (AuthStateHolder) authStateHolderProvider.get();
        instance.listenerRegistry = (ListenerRegistry) listenerRegistryProvider.get();
        instance.screenRouter = (ScreenRouter) backRouterProvider.get();
        return instance;
      }
      // Promo list takes settings from the first slot, its router from the second, then the mapper
      // and the two promo use cases.
      default: {
        AppSettings appSettings = (AppSettings) campaignDraftUseCaseProvider.get();
        ScreenRouter screenRouter = (ScreenRouter) evdaLiaRepositoryContainerProvider.get();
        PromoListMapper promoListMapper = (PromoListMapper) screenRouterProvider.get();
        GetPromoCandidatesUseCase getPromoCandidatesUseCase = (GetPromoCandidatesUseCase) createCampaignUseCaseProvider.get();
        ActivatePromoCandidatesUseCase activatePromoCandidatesUseCase = (ActivatePromoCandidatesUseCase) clearCampaignStateUseCaseProvider.get();
        FlowViewModel instance = new AddPromoListViewModel(appSettings, screenRouter, promoListMapper, getPromoCandidatesUseCase, activatePromoCandidatesUseCase);
        instance.authSession = (AuthSession) authSessionProvider.get();
        instance.authStateHolder = (AuthStateHolder) authStateHolderProvider.get();
        instance.listenerRegistry = (ListenerRegistry) listenerRegistryProvider.get();
        instance.screenRouter = (ScreenRouter) backRouterProvider.get();
        return instance;
      }
    }
  }
}
