/*
 * Builds one of twelve objects on demand from six injected providers, with the kind fixed by an
 * integer given at construction. Indices 0 to 2 and 4 to 10 build FlowViewModel subclasses from
 * the first two providers. They then read the other four providers to set the session, auth state,
 * listener registry and screen router fields of the base class. Index 3 and the default branch
 * build use cases instead, passing all six providers' objects straight to the constructor, so
 * there the last four slots are cast to unrelated types. Each get() call creates a new object and
 * calls all six providers once.
 */
package ru.renlero.seller.evdaLia.paymentType.presentation;

import analytics.AnalyticsLogger;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AccountRepository;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;
import dagger.internal.Provider;
import soldaren.ExemplarStatusMapper;
import soldaren.ProductsExemplarHolder;
import soldaren.ProductsExemplarMapper;
import organizations.OrganizationListSource;
import push.SafeRegisterPushTokenUseCase;
import repository.ReturnsDataSource;
import app.data.reviews.ReviewsRepository;
import ru.renlero.seller.evdaLia.campaignCreationSteps.firstStep.domain.usecase.UserRepositoryHolder;
import ru.renlero.seller.messenger.domain.MessengerApiHolder2;
import ru.renlero.seller.messenger.newIssue.presentation.NewIssueViewModel;
import ru.renlero.seller.postings.postings.arbitration.arbitrationPostingList.ArbitrationPostingListViewModel;
import ru.renlero.seller.postings.postings.arbitration.master.domain.GetArbitrationPostingsUseCase;
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage;
import ru.renlero.seller.postings.postings.common.data.PostingsRepository;
import ru.renlero.seller.postings.postings.soldaRen.domain.GetPostingExemplarStatusUseCase;
import ru.renlero.seller.postings.postings.list.master.domain.SelectedPostingUpdater;
import ru.renlero.seller.registration.organizationList.presentation.OrganizationListViewModel;
import ru.renlero.seller.registration2.errorDialog.presentation.RegistrationErrorDialogViewModel;
import ru.renlero.seller.returns.detail.returnHistory.presentation.ReturnHistoryViewModel;
import ru.renlero.seller.reviewsAndQuestions.reviewSort.presentation.ReviewSortViewModel;
import ru.renlero.seller_app.common.dialogs.confirm.ConfirmViewModel;
import ru.renlero.seller_app.common.dialogs.list.presentation.CommonListDialogViewModel;
import ru.renlero.seller_app.common.dialogs.twoButton.presentation.TwoButtonsBottomSheetViewModel;
import ru.renlero.seller_app.core.ViewEventBus;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.platform_stream.auth.domain.usecase.CompleteAuthUseCase;
import singletons.xx.DialogStorage;
import app.task.Task;

public final class PresentationViewModelFactory implements Factory {
    /**
     * Selects the branch in get(). Each value from 0 to 10 maps to one case, and any other value,
     * such as 11 or -1, falls to the default branch, which builds a CompleteAuthUseCase. Because
     * it is final, it fixes what this factory instance builds.
     */
    public final int screenIndex;
    /**
     * First dependency slot. Its object is cast to ScreenRouter in cases 0, 2, 4, 5, 6, 8 and 10.
     * It is cast to MessengerApiHolder2 in case 1, PostingsRepository in 3, ReviewsRepository in
     * 7, DialogStorage in 9 and AccountRepository in the default branch, so its binding must match
     * the index or the cast throws ClassCastException.
     */
    public final Provider primaryProvider;
    /**
     * Second dependency slot. It is a ScreenRouter in cases 1, 7 and 9, a DialogStorage in 8 and
     * 10, a Task in the default branch, and another case-specific type everywhere else.
     */
    public final Provider secondaryProvider;
    /**
     * In view-model cases this fills the AuthSession field; case 3 casts it to
     * ProductsExemplarMapper and the default branch to AnalyticsLogger.
     */
    public final Provider injectorProvider;
    /**
     * AuthStateHolder for view models, PostingInMemoryStorage in case 3 and
     * SafeRegisterPushTokenUseCase in the default branch.
     */
    public final Provider stateProvider;
    /**
     * ListenerRegistry for view models, ProductsExemplarHolder in case 3 and ViewEventBus in the
     * default branch.
     */
    public final Provider lifecycleProvider;
    /**
     * ScreenRouter for the base field of view models, SelectedPostingUpdater in case 3 and
     * AuthStateHolder in the default branch.
     */
    public final Provider routerProvider;

    /**
     * Stores the providers without calling them, so casts are only checked, and null providers
     * only fail, once get() reaches them.
     */
    public PresentationViewModelFactory(Provider primaryProvider, Provider secondaryProvider, Provider injectorProvider, Provider stateProvider, Provider lifecycleProvider, Provider routerProvider, int screenIndex) {
        this.screenIndex = screenIndex;
        this.primaryProvider = primaryProvider;
        this.secondaryProvider = secondaryProvider;
        this.injectorProvider = injectorProvider;
        this.stateProvider = stateProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final Object get() {
        int screenIndex = this.screenIndex;
        Provider routerProvider = this.routerProvider;
        Provider lifecycleProvider = this.lifecycleProvider;
        Provider stateProvider = this.stateProvider;
        Provider injectorProvider = this.injectorProvider;
        Provider secondaryProvider = this.secondaryProvider;
        Provider primaryProvider = this.primaryProvider;
        // The index picks what this provider builds; for view models the last four providers fill the base view model fields.
        switch (screenIndex) {
            case 0:
                // PaymentTypeDialogViewModel takes the router from primaryProvider as its first
                // argument.
                ScreenRouter router = (ScreenRouter) primaryProvider.get();
                UserRepositoryHolder userRepositoryHolder = (UserRepositoryHolder) secondaryProvider.get();
                FlowViewModel model = new PaymentTypeDialogViewModel(router, userRepositoryHolder);
                // The four base fields are set in this order after the constructor returns, so the
                // constructor cannot see them. Every view-model case repeats this block unchanged.
                model.screenAuthenticator = (AuthSession) injectorProvider.get();
                model.authStateRepository = (AuthStateHolder) stateProvider.get();
                model.authObservable = (ListenerRegistry) lifecycleProvider.get();
                model.screenRouter = (ScreenRouter) routerProvider.get();
                return model;
            case 1:
                // The slots are swapped relative to case 0: the messenger holder comes from
                // primaryProvider and the router from secondaryProvider.
                MessengerApiHolder2 messengerApiHolder2 = (MessengerApiHolder2) primaryProvider.get();
                ScreenRouter router2 = (ScreenRouter) secondaryProvider.get();
                FlowViewModel model2 = new NewIssueViewModel(messengerApiHolder2, router2);
                model2.screenAuthenticator = (AuthSession) injectorProvider.get();
                model2.authStateRepository = (AuthStateHolder) stateProvider.get();
                model2.authObservable = (ListenerRegistry) lifecycleProvider.get();
                model2.screenRouter = (ScreenRouter) routerProvider.get();
                return model2;
            case 2:
                ScreenRouter router3 = (ScreenRouter) primaryProvider.get();
                GetArbitrationPostingsUseCase getArbitrationPostingsUseCase = (GetArbitrationPostingsUseCase) secondaryProvider.get();
                FlowViewModel model3 = new ArbitrationPostingListViewModel(router3, getArbitrationPostingsUseCase);
                model3.screenAuthenticator = (AuthSession) injectorProvider.get();
                model3.authStateRepository = (AuthStateHolder) stateProvider.get();
                model3.authObservable = (ListenerRegistry) lifecycleProvider.get();
                model3.screenRouter = (ScreenRouter) routerProvider.get();
                return model3;
            case 3:
                // Builds a use case, not a view model. All six providers go to the
                // GetPostingExemplarStatusUseCase constructor in slot order, and no base fields
                // are set.
                PostingsRepository postingsRepository = (PostingsRepository) primaryProvider.get();
                ExemplarStatusMapper exemplarStatusMapper = (ExemplarStatusMapper) secondaryProvider.get();
                ProductsExemplarMapper productsExemplarMapper = (ProductsExemplarMapper) injectorProvider.get();
                PostingInMemoryStorage postingInMemoryStorage = (PostingInMemoryStorage) stateProvider.get();
                ProductsExemplarHolder productsExemplarHolder = (ProductsExemplarHolder) lifecycleProvider.get();
                // routerProvider must yield a SelectedPostingUpdater here, although it supplies a
                // ScreenRouter in the view-model cases.
                return new GetPostingExemplarStatusUseCase(postingsRepository, exemplarStatusMapper, productsExemplarMapper, postingInMemoryStorage, productsExemplarHolder, (SelectedPostingUpdater) routerProvider.get());
            case 4:
                ScreenRouter router4 = (ScreenRouter) primaryProvider.get();
                OrganizationListSource organizationListSource = (OrganizationListSource) secondaryProvider.get();
                FlowViewModel model4 = new OrganizationListViewModel(router4, organizationListSource);
                model4.screenAuthenticator = (AuthSession) injectorProvider.get();
                model4.authStateRepository = (AuthStateHolder) stateProvider.get();
                model4.authObservable = (ListenerRegistry) lifecycleProvider.get();
                model4.screenRouter = (ScreenRouter) routerProvider.get();
                return model4;
            case 5:
                // The router is read from primaryProvider but passed as the constructor's second
                // argument, after the ExternalRouter from secondaryProvider.
                ScreenRouter router5 = (ScreenRouter) primaryProvider.get();
                ExternalRouter externalRouter = (ExternalRouter) secondaryProvider.get();
                FlowViewModel model5 = new RegistrationErrorDialogViewModel(externalRouter, router5);
                model5.screenAuthenticator = (AuthSession) injectorProvider.get();
                model5.authStateRepository = (AuthStateHolder) stateProvider.get();
                model5.authObservable = (ListenerRegistry) lifecycleProvider.get();
                model5.screenRouter = (ScreenRouter) routerProvider.get();
                return model5;
            case 6:
                ScreenRouter router6 = (ScreenRouter) primaryProvider.get();
                ReturnsDataSource returnsDataSource = (ReturnsDataSource) secondaryProvider.get();
                FlowViewModel model6 = new ReturnHistoryViewModel(router6, returnsDataSource);
                model6.screenAuthenticator = (AuthSession) injectorProvider.get();
                model6.authStateRepository = (AuthStateHolder) stateProvider.get();
                model6.authObservable = (ListenerRegistry) lifecycleProvider.get();
                model6.screenRouter = (ScreenRouter) routerProvider.get();
                return model6;
            case 7:
                // The reviews repository comes from the first slot and the router from the second,
                // matching the constructor's order.
                ReviewsRepository reviewsRepository = (ReviewsRepository) primaryProvider.get();
                ScreenRouter router7 = (ScreenRouter) secondaryProvider.get();
                FlowViewModel model7 = new ReviewSortViewModel(reviewsRepository, router7);
                model7.screenAuthenticator = (AuthSession) injectorProvider.get();
                model7.authStateRepository = (AuthStateHolder) stateProvider.get();
                model7.authObservable = (ListenerRegistry) lifecycleProvider.get();
                model7.screenRouter = (ScreenRouter) routerProvider.get();
                return model7;
            case 8:
                ScreenRouter router8 = (ScreenRouter) primaryProvider.get();
                DialogStorage dialogStorage = (DialogStorage) secondaryProvider.get();
                // The router is read first but passed second, because ConfirmViewModel takes the
                // DialogStorage first.
                FlowViewModel model8 = new ConfirmViewModel(dialogStorage, router8);
                model8.screenAuthenticator = (AuthSession) injectorProvider.get();
                model8.authStateRepository = (AuthStateHolder) stateProvider.get();
                model8.authObservable = (ListenerRegistry) lifecycleProvider.get();
                model8.screenRouter = (ScreenRouter) routerProvider.get();
                return model8;
            case 9:
                // Cases 8 and 10 have the same storage-then-router constructor order, but unlike
                // them this case reads the DialogStorage from primaryProvider and the router from
                // secondaryProvider. Binding the slots as for case 8 would therefore fail the
                // casts.
                DialogStorage dialogStorage2 = (DialogStorage) primaryProvider.get();
                ScreenRouter router9 = (ScreenRouter) secondaryProvider.get();
                FlowViewModel model9 = new CommonListDialogViewModel(dialogStorage2, router9);
                model9.screenAuthenticator = (AuthSession) injectorProvider.get();
                model9.authStateRepository = (AuthStateHolder) stateProvider.get();
                model9.authObservable = (ListenerRegistry) lifecycleProvider.get();
                model9.screenRouter = (ScreenRouter) routerProvider.get();
                return model9;
            case 10:
                ScreenRouter router10 = (ScreenRouter) primaryProvider.get();
                DialogStorage dialogStorage3 = (DialogStorage) secondaryProvider.get();
                // Same slot layout as case 8: the router comes from the first slot and the
                // DialogStorage from the second, and they are passed in reverse order.
                FlowViewModel model10 = new TwoButtonsBottomSheetViewModel(dialogStorage3, router10);
                model10.screenAuthenticator = (AuthSession) injectorProvider.get();
                model10.authStateRepository = (AuthStateHolder) stateProvider.get();
                model10.authObservable = (ListenerRegistry) lifecycleProvider.get();
                model10.screenRouter = (ScreenRouter) routerProvider.get();
                return model10;
            default:
                // Reached for any index outside 0 to 10, for example 11 or -1. It builds a
                // CompleteAuthUseCase rather than a view model, so no base fields are set.
                AccountRepository accountRepository = (AccountRepository) primaryProvider.get();
                Task task = (Task) secondaryProvider.get();
                AnalyticsLogger analyticsLogger = (AnalyticsLogger) injectorProvider.get();
                SafeRegisterPushTokenUseCase safeRegisterPushTokenUseCase = (SafeRegisterPushTokenUseCase) stateProvider.get();
                ViewEventBus viewEventBus = (ViewEventBus) lifecycleProvider.get();
                // routerProvider supplies an AuthStateHolder here, the same type that
                // stateProvider gives in the view-model cases.
                AuthStateHolder authStateHolder = (AuthStateHolder) routerProvider.get();
                // All six objects are passed in slot order.
                return new CompleteAuthUseCase(accountRepository, task, analyticsLogger, safeRegisterPushTokenUseCase, viewEventBus, authStateHolder);
        }
    }
}
