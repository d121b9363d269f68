/*
 * Builds one of two view models on demand, chosen by the variant fixed at construction: the
 * campaign second step view model or the chat view model. Both branches read all twelve provider
 * fields by position and cast each result to the parameter type the chosen constructor takes, so
 * one slot yields different types per branch. After the constructor returns, get() fills the auth
 * session, auth state holder, listener registry and screen router fields from the last four
 * providers, the same way in both branches. Each call to get() creates a new instance.
 */
package ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation;

import android.content.Context;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;

import auth.state.AuthStateHolder;

import dagger.internal.Factory;

import ui.layout.attr.InstanceProvider;

import dialog.SetCommonInfoDialogDataUseCase;

import lazyinit.LazyValue;

import permissions.PermissionRequester;

import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.domain.usecase.FirstStepRepositoryHolder;
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.domain.usecase.EvdaLiaRepositoryHolder;
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.domain.usecase.EvdaLiaRepositoryProvider;
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.domain.usecase.GetAlnoNorBudgetUseCase;
import ru.renlero.seller.evdaLia.campaignCreationSteps.secondStep.presentation.validation.CampaignValidator;
import ru.renlero.seller.common.calendar.domain.CalendarSelectionSink;
import ru.renlero.seller_app.chats.presentation.chat.ChatViewModel;
import ru.renlero.seller_app.core.AppInfo;
import ru.renlero.seller_app.core.AppSettings;
import ru.renlero.seller_app.core.DispatcherProvider;
import ru.renlero.seller_app.core.base.BaseViewModel;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

public final class CreateAlnoNorSecondStepViewModelFactory implements Factory {
  // Selects what get() builds: 0 for the second step view model, anything else for the chat
  // view model, which takes the same provider fields in the same order.
  public final int variant;

  /**
   * Field names follow variant 0. In the chat branch this slot supplies a Context, so a binding
   * only has to satisfy the cast of the variant this instance was built with.
   */
  public final InstanceProvider screenRouterProvider;

  /**
   * Supplies GetAlnoNorBudgetUseCase in variant 0 and a DispatcherProvider in the chat branch.
   */
  public final InstanceProvider budgetUseCaseProvider;

  /**
   * The chat branch never calls this provider or the next one directly; it wraps both with
   * DoubleCheck.lazy. Variant 0 casts this result to SetCommonInfoDialogDataUseCase.
   */
  public final InstanceProvider dialogDataUseCaseProvider;

  public final InstanceProvider repositoryHolderProvider;

  /**
   * The remaining chat slots, in order: AppSettings here, then AppInfo, ScreenRouter and
   * PermissionRequester in the next three fields.
   */
  public final InstanceProvider repositoryProviderProvider;

  public final InstanceProvider calendarSinkProvider;

  public final InstanceProvider firstStepRepositoryHolderProvider;

  public final InstanceProvider validationDelegateProvider;

  public final InstanceProvider authSessionProvider;

  public final InstanceProvider authStateHolderProvider;

  public final InstanceProvider listenerRegistryProvider;

  public final InstanceProvider routerProvider;

  /**
   * Takes the twelve providers in the order get() reads them, then the variant. No provider is
   * called here, so bindings are resolved and cast only when get() runs.
   */
  public CreateAlnoNorSecondStepViewModelFactory(
      InstanceProvider screenRouterProvider,
      InstanceProvider budgetUseCaseProvider,
      InstanceProvider dialogDataUseCaseProvider,
      InstanceProvider repositoryHolderProvider,
      InstanceProvider repositoryProviderProvider,
      InstanceProvider calendarSinkProvider,
      InstanceProvider firstStepRepositoryHolderProvider,
      InstanceProvider validationDelegateProvider,
      InstanceProvider authSessionProvider,
      InstanceProvider authStateHolderProvider,
      InstanceProvider listenerRegistryProvider,
      InstanceProvider routerProvider,
      int variant) {
    this.variant = variant;
    this.screenRouterProvider = screenRouterProvider;
    this.budgetUseCaseProvider = budgetUseCaseProvider;
    this.dialogDataUseCaseProvider = dialogDataUseCaseProvider;
    this.repositoryHolderProvider = repositoryHolderProvider;
    this.repositoryProviderProvider = repositoryProviderProvider;
    this.calendarSinkProvider = calendarSinkProvider;
    this.firstStepRepositoryHolderProvider = firstStepRepositoryHolderProvider;
    this.validationDelegateProvider = validationDelegateProvider;
    this.authSessionProvider = authSessionProvider;
    this.authStateHolderProvider = authStateHolderProvider;
    this.listenerRegistryProvider = listenerRegistryProvider;
    this.routerProvider = routerProvider;
  }

  /**
   * Variant 0 builds the second step view model and every other value, negatives included, builds
   * the chat view model. A provider result that doesn't match its cast throws ClassCastException
   * here, not at construction.
   */
  @Override
  public final Object get() {
    switch (variant) {
      case 0: {
        ScreenRouter screenRouter = (ScreenRouter) screenRouterProvider.get();
        GetAlnoNorBudgetUseCase getAlnoNorBudgetUseCase = (GetAlnoNorBudgetUseCase) budgetUseCaseProvider.get();
        SetCommonInfoDialogDataUseCase setCommonInfoDialogDataUseCase = (SetCommonInfoDialogDataUseCase) dialogDataUseCaseProvider.get();
        EvdaLiaRepositoryHolder evdaLiaRepositoryHolder = (EvdaLiaRepositoryHolder) repositoryHolderProvider.get();
        EvdaLiaRepositoryProvider evdaLiaRepositoryProvider = (EvdaLiaRepositoryProvider) repositoryProviderProvider.get();
        CalendarSelectionSink calendarSelectionSink = (CalendarSelectionSink) calendarSinkProvider.get();
        FirstStepRepositoryHolder firstStepRepositoryHolder = (FirstStepRepositoryHolder) firstStepRepositoryHolderProvider.get();
        CampaignValidator validationDelegate = (CampaignValidator) validationDelegateProvider.get();
        FlowViewModel instance = new CreateAlnoNorSecondStepViewModel(screenRouter, getAlnoNorBudgetUseCase, setCommonInfoDialogDataUseCase, evdaLiaRepositoryHolder, evdaLiaRepositoryProvider, calendarSelectionSink, firstStepRepositoryHolder, validationDelegate);
        // These assignments run after the constructor returns, so this factory has not yet set
        // these fields while the constructor runs.
        instance.authSession = (AuthSession) authSessionProvider.get();
        instance.authStateHolder = (AuthStateHolder) authStateHolderProvider.get();
        instance.listenerRegistry = (ListenerRegistry) listenerRegistryProvider.get();
        // The base-class router comes from routerProvider, a different slot from the
        // screenRouterProvider result passed to the constructor, so the two may be different
        // objects.
        instance.screenRouter = (ScreenRouter) routerProvider.get();
        return instance;
      }
      default: {
        // In the chat branch the first slot supplies a Context, not a router.
        Context context = (Context) screenRouterProvider.get();
        DispatcherProvider dispatcherProvider = (DispatcherProvider) budgetUseCaseProvider.get();
        // DoubleCheck.lazy defers the provider call until the value is first requested from this
        // wrapper, then returns that cached result on later requests.
        LazyValue firstLazyValue = dagger.internal.DoubleCheck.lazy(dialogDataUseCaseProvider);
        LazyValue secondLazyValue = dagger.internal.DoubleCheck.lazy(repositoryHolderProvider);
        AppSettings appSettings = (AppSettings) repositoryProviderProvider.get();
        AppInfo appInfo = (AppInfo) calendarSinkProvider.get();
        ScreenRouter screenRouter = (ScreenRouter) firstStepRepositoryHolderProvider.get();
        PermissionRequester permissionRequester = (PermissionRequester) validationDelegateProvider.get();
        BaseViewModel instance = new ChatViewModel(context, dispatcherProvider, firstLazyValue, secondLazyValue, appSettings, appInfo, screenRouter, permissionRequester);
        instance.authSession = (AuthSession) authSessionProvider.get();
        instance.authStateHolder = (AuthStateHolder) authStateHolderProvider.get();
        instance.listenerRegistry = (ListenerRegistry) listenerRegistryProvider.get();
        instance.screenRouter = (ScreenRouter) routerProvider.get();
        return instance;
      }
    }
  }
}
