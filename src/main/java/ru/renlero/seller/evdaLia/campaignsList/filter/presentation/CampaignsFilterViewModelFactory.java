/*
 * Builds one of four view models on demand, chosen by the variant fixed at construction: a
 * campaign list filter, campaign categories, a registration categories list, or a reviews filter.
 * The first five provider fields are read by position and cast to the chosen constructor's
 * parameters, so their names only fit variant 0. After construction, the last four providers set
 * the auth session, auth state holder, listener registry and screen router on the base class, the
 * same way in every branch. Each call to get() returns a new instance.
 */
package ru.renlero.seller.evdaLia.campaignsList.filter.presentation;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;

import auth.state.AuthStateHolder;

import campaignrepository.CampaignFilterRepository;
import campaignrepository.CampaignListRepository;

import evdalia.usecase.AlnoNorCategoriesUseCase;
import evdalia.usecase.AlnoNorDetailsUseCase;
import evdalia.usecase.AlnoNorListUseCase;

import app.repository.holder.CategoryFilter;
import app.repository.holder.RepositoryMapperHolder;
import app.repository.holder.RepositoryMapperPair;

import dagger.internal.Factory;

import ui.layout.attr.InstanceProvider;

import app.reviews.GetReviewStarsUseCase;
import app.reviews.GetReviewStatusUseCase;
import app.reviews.SetReviewStarsUseCase;
import app.reviews.SetReviewStatusUseCase;

import ru.renlero.seller.evdaLia.campaignsList.master.domain.usecase.GetAlnoNorStatusesUseCase;
import ru.renlero.seller.evdaLia.campaignsList.master.domain.usecase.GetPaymentMethodTypesUseCase;
import ru.renlero.seller.evdaLia.categories.presentation.AlnoNorCategoriesViewModel;
import ru.renlero.seller.registration2.categoriesList.presentation.RegistrationCategoriesListViewModel;
import ru.renlero.seller.registration2.common.domain.useCase.RegistrationMappingUseCase;
import ru.renlero.seller.reviewsAndQuestions.filter.reviewsFilter.presentation.ReviewsFilterViewModel;
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

public final class CampaignsFilterViewModelFactory implements Factory {
  // Selects what get() builds: 0 campaigns filter, 1 campaign categories,
  // 2 registration categories list, else reviews filter.
  // All view models take the same provider fields in the same order.
  public final int variant;

  /**
   * Field names match variant 0 only. This slot gives AlnoNorCategoriesUseCase in variant 1, a
   * ScreenRouter in variant 2 and GetReviewStarsUseCase otherwise. A rebinding must satisfy every
   * variant's cast, or get() throws ClassCastException.
   */
  public final InstanceProvider statusesUseCaseProvider;

  /**
   * Second slot: GetPaymentMethodTypesUseCase, CommonAlertDialogListener, CategoryFilter or
   * GetReviewStatusUseCase, for variants 0, 1, 2 and the default branch.
   */
  public final InstanceProvider paymentMethodTypesUseCaseProvider;

  /**
   * Third slot: CampaignListRepository, AlnoNorListUseCase, RegistrationMappingUseCase or
   * SetReviewStarsUseCase, in the same variant order.
   */
  public final InstanceProvider campaignListRepositoryProvider;

  /**
   * Fourth slot: CampaignFilterRepository, AlnoNorDetailsUseCase, RepositoryMapperHolder or
   * SetReviewStatusUseCase.
   */
  public final InstanceProvider campaignFilterRepositoryProvider;

  /**
   * The fifth slot is a ScreenRouter in variants 0, 1 and the default, but a RepositoryMapperPair
   * in variant 2, which takes its router from the first slot instead.
   */
  public final InstanceProvider routerProvider;

  public final InstanceProvider authSessionProvider;

  public final InstanceProvider authStateHolderProvider;

  public final InstanceProvider listenerRegistryProvider;

  /**
   * Read only after construction, to set the base-class screenRouter field in all four branches.
   */
  public final InstanceProvider screenRouterProvider;

  /**
   * Stores the providers without calling them. The variant comes last, after the nine providers.
   */
  public CampaignsFilterViewModelFactory(InstanceProvider statusesUseCaseProvider,
      InstanceProvider paymentMethodTypesUseCaseProvider,
      InstanceProvider campaignListRepositoryProvider,
      InstanceProvider campaignFilterRepositoryProvider,
      InstanceProvider routerProvider, InstanceProvider authSessionProvider,
      InstanceProvider authStateHolderProvider,
      InstanceProvider listenerRegistryProvider,
      InstanceProvider screenRouterProvider, int variant) {
    this.variant = variant;
    this.statusesUseCaseProvider = statusesUseCaseProvider;
    this.paymentMethodTypesUseCaseProvider = paymentMethodTypesUseCaseProvider;
    this.campaignListRepositoryProvider = campaignListRepositoryProvider;
    this.campaignFilterRepositoryProvider = campaignFilterRepositoryProvider;
    this.routerProvider = routerProvider;
    this.authSessionProvider = authSessionProvider;
    this.authStateHolderProvider = authStateHolderProvider;
    this.listenerRegistryProvider = listenerRegistryProvider;
    this.screenRouterProvider = screenRouterProvider;
  }

  /**
   * Cases 0, 1 and 2 are explicit; any other int, such as 3 or -1, builds ReviewsFilterViewModel.
   * Casts run in slot order, so a non-null result of the wrong type throws ClassCastException at
   * the first mismatched slot, before any later provider is asked.
   */
  @Override
  public final Object get() {
    switch (variant) {
      case 0: {
        GetAlnoNorStatusesUseCase getAlnoNorStatusesUseCase = (GetAlnoNorStatusesUseCase) statusesUseCaseProvider.get();
        GetPaymentMethodTypesUseCase getPaymentMethodTypesUseCase = (GetPaymentMethodTypesUseCase) paymentMethodTypesUseCaseProvider.get();
        CampaignListRepository campaignListRepository = (CampaignListRepository) campaignListRepositoryProvider.get();
        CampaignFilterRepository campaignFilterRepository = (CampaignFilterRepository) campaignFilterRepositoryProvider.get();
        ScreenRouter screenRouter = (ScreenRouter) routerProvider.get();
        FlowViewModel instance = new EvdaLiaFilterViewModel(getAlnoNorStatusesUseCase, getPaymentMethodTypesUseCase, campaignListRepository, campaignFilterRepository, screenRouter);
        // These fields are set after construction, so the constructor runs before this factory
        // assigns them.
        instance.authSession = (AuthSession) authSessionProvider.get();
        instance.authStateHolder = (AuthStateHolder) authStateHolderProvider.get();
        instance.listenerRegistry = (ListenerRegistry) listenerRegistryProvider.get();
        // The base field is fed by screenRouterProvider, not routerProvider, so this router and
        // the one passed to the constructor may be different objects.
        instance.screenRouter = (ScreenRouter) screenRouterProvider.get();
        return instance;
      }
      // The campaign categories branch passes a dialog listener from the second slot, alongside
      // the list and details use cases.
      case 1: {
        AlnoNorCategoriesUseCase alnoNorCategoriesUseCase = (AlnoNorCategoriesUseCase) statusesUseCaseProvider.get();
        CommonAlertDialogListener commonAlertDialogListener = (CommonAlertDialogListener) paymentMethodTypesUseCaseProvider.get();
        AlnoNorListUseCase alnoNorListUseCase = (AlnoNorListUseCase) campaignListRepositoryProvider.get();
        AlnoNorDetailsUseCase alnoNorDetailsUseCase = (AlnoNorDetailsUseCase) campaignFilterRepositoryProvider.get();
        ScreenRouter screenRouter = (ScreenRouter) routerProvider.get();
        FlowViewModel instance = new AlnoNorCategoriesViewModel(alnoNorCategoriesUseCase, commonAlertDialogListener, alnoNorListUseCase, alnoNorDetailsUseCase, screenRouter);
        instance.authSession = (AuthSession) authSessionProvider.get();
        instance.authStateHolder = (AuthStateHolder) authStateHolderProvider.get();
        instance.listenerRegistry = (ListenerRegistry) listenerRegistryProvider.get();
        instance.screenRouter = (ScreenRouter) screenRouterProvider.get();
        return instance;
      }
      // The registration branch puts the router first and uses the fifth slot, which holds a
      // router in every other branch, for a RepositoryMapperPair.
      case 2: {
        ScreenRouter screenRouter = (ScreenRouter) statusesUseCaseProvider.get();
        CategoryFilter categoryFilter = (CategoryFilter) paymentMethodTypesUseCaseProvider.get();
        RegistrationMappingUseCase registrationMappingUseCase = (RegistrationMappingUseCase) campaignListRepositoryProvider.get();
        RepositoryMapperHolder repositoryMapperHolder = (RepositoryMapperHolder) campaignFilterRepositoryProvider.get();
        RepositoryMapperPair repositoryMapperPair = (RepositoryMapperPair) routerProvider.get();
        FlowViewModel instance = new RegistrationCategoriesListViewModel(screenRouter, categoryFilter, registrationMappingUseCase,
            repositoryMapperHolder, repositoryMapperPair);
        instance.authSession = (AuthSession) authSessionProvider.get();
        instance.authStateHolder = (AuthStateHolder) authStateHolderProvider.get();
        instance.listenerRegistry = (ListenerRegistry) listenerRegistryProvider.get();
        instance.screenRouter = (ScreenRouter) screenRouterProvider.get();
        return instance;
      }
      // Reviews filter takes the star and status getters from the first two slots, the matching
      // setters from the next two, and its router from the fifth.
      default: {
        GetReviewStarsUseCase getReviewStarsUseCase = (GetReviewStarsUseCase) statusesUseCaseProvider.get();
        GetReviewStatusUseCase getReviewStatusUseCase = (GetReviewStatusUseCase) paymentMethodTypesUseCaseProvider.get();
        SetReviewStarsUseCase setReviewStarsUseCase = (SetReviewStarsUseCase) campaignListRepositoryProvider.get();
        SetReviewStatusUseCase setReviewStatusUseCase = (SetReviewStatusUseCase) campaignFilterRepositoryProvider.get();
        ScreenRouter screenRouter = (ScreenRouter) routerProvider.get();
        FlowViewModel instance = new ReviewsFilterViewModel(getReviewStarsUseCase,
            getReviewStatusUseCase, setReviewStarsUseCase, setReviewStatusUseCase, screenRouter);
        instance.authSession = (AuthSession) authSessionProvider.get();
        instance.authStateHolder = (AuthStateHolder) authStateHolderProvider.get();
        instance.listenerRegistry = (ListenerRegistry) listenerRegistryProvider.get();
        instance.screenRouter = (ScreenRouter) screenRouterProvider.get();
        return instance;
      }
    }
  }
}
