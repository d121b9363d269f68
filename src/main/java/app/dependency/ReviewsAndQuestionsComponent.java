package app.dependency;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.mlkit_vision_barcode.lb_2;

import java.util.LinkedHashMap;
import java.util.Map;

import app.presentation.mapper.AnswerMapper;
import app.presentation.mapper.QuestionStatusMapper;
import app.reviews.GetQuestionStatusUseCase;
import app.reviews.MarkQuestionAsSeenUseCase;
import app.reviews.SetQuestionStatusUseCase;
import app.reviews.state.QuestionStatusState;
import app.reviews.state.SelectedReviewState;
import pagination.PaginationReducer;
import presentation.reviews.ReviewCommentMapper;
import presentation.reviews.ReviewItemProvider;
import presentationmapper.ReviewItemsMapper;
import questionmapper.QuestionDetailMapper;
import storage.memory.InMemoryStorageAdapter;
import auth.state.AuthStateHolder;
import auth.state.AccountRepository;
import app.auth.ListenerRegistry;
import app.auth.AuthSession;
import viewmodel.ComponentBase;
import appdeps.AppComponent;
import inject.Provider;
import zennozo.ReviewsAndQuestionsDependencies;
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository;
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.ReviewsRepositoryImpl;
import ru.renlero.seller.reviewsAndQuestions.core.api.ReviewsAndQuestionsApi;
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.domain.usecases.GetQuestionAnswersUseCase;
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.domain.usecases.GetQuestionDetailInfoUseCase;
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.domain.usecases.QuestionsRepositoryHolder;
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.domain.usecases.SendAnswerUseCase;
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.QuestionDetailViewModel;
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.domain.usecase.GetReviewCommentItemsUseCase;
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.domain.usecase.GetReviewDetailsUseCase;
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.domain.usecase.ReviewRepositoryHolder;
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailViewModel;
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.ReviewsRepositoryHolder;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

/**
 * Wires the ViewModels of the reviews and questions screens that are built (see the constructor). Dependencies come from two
 * sources: app-wide ones from AppComponent, and feature ones from ReviewsAndQuestionsDependencies.
 * Each public field is filled once in the constructor and is later handed out through
 * viewModelProviders().
 */
public final class ReviewsAndQuestionsComponent implements ComponentBase, viewmodel.ViewModelFactoryProvider,
        ui.layout.attr.Dependency {
    public QuestionsFilterViewModelProvider questionsFilterViewModelProvider;

    public ReviewSortViewModelProvider reviewSortViewModelProvider;

    public QuestionDetailViewModelProvider questionDetailViewModelProvider;

    public ReviewDetailViewModelProvider reviewDetailViewModelProvider;

    /**
     * Reduced to the view models of the feature that are built: the question list's filter, the
     * review sort, the question detail and the review detail. The repository and the router are
     * read through the providers below when a view model is made, not when the component is built.
     */
    public ReviewsAndQuestionsComponent(final AppComponent appComponent,
        final ReviewsAndQuestionsDependencies reviewsAndQuestionsDependencies) {
        RouterProvider routerProvider = null;
        routerProvider = new RouterProvider(appComponent);

        ReviewsRepositoryProvider reviewsRepositoryProvider = null;
        reviewsRepositoryProvider = new ReviewsRepositoryProvider(reviewsAndQuestionsDependencies);
        ReviewsApiProvider reviewsApiProvider = null;
        reviewsApiProvider = new ReviewsApiProvider(reviewsAndQuestionsDependencies);
        QuestionStatusStateProvider questionStatusStateProvider = null;
        questionStatusStateProvider = new QuestionStatusStateProvider(reviewsAndQuestionsDependencies);
        AccountRepositoryProvider accountRepositoryProvider = null;
        accountRepositoryProvider = new AccountRepositoryProvider(reviewsAndQuestionsDependencies);
        // The questions repository is built from three feature providers: API, question status
        // and account. It is the common input for the question-side view models below.
        QuestionsRepositoryProvider questionsRepositoryProvider = null;
        questionsRepositoryProvider = new QuestionsRepositoryProvider(reviewsApiProvider, questionStatusStateProvider, accountRepositoryProvider);
        SelectedReviewStateProvider selectedReviewStateProvider = null;
        selectedReviewStateProvider = new SelectedReviewStateProvider(reviewsAndQuestionsDependencies);
        NavigationRouterProvider navigationRouterProvider = null;
        navigationRouterProvider = new NavigationRouterProvider(reviewsAndQuestionsDependencies);
        StorageAdapterProvider storageAdapterProvider = null;
        storageAdapterProvider = new StorageAdapterProvider(reviewsAndQuestionsDependencies);
        questionsFilterViewModelProvider = new QuestionsFilterViewModelProvider(routerProvider, questionsRepositoryProvider);
        reviewSortViewModelProvider = new ReviewSortViewModelProvider(reviewsRepositoryProvider, routerProvider);
        // The detail screen draws on both sources. Its router and storage come from the feature
        // dependencies, while the screen router comes from appComponent.
        reviewDetailViewModelProvider = new ReviewDetailViewModelProvider(reviewsRepositoryProvider, selectedReviewStateProvider, routerProvider, navigationRouterProvider, storageAdapterProvider);
        questionDetailViewModelProvider = new QuestionDetailViewModelProvider(routerProvider, navigationRouterProvider, questionsRepositoryProvider);
    }

    /**
     * Builds a new map on every call. The values are the same provider fields each time, so
     * callers share the providers.
     */
    @Override
    public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelProviders() {
        Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> map = new LinkedHashMap<>(4);
        map.put(ru.renlero.seller.reviewsAndQuestions.filter.questionsFilter.presentation.QuestionsFilterViewModel.class, questionsFilterViewModelProvider);
        map.put(ru.renlero.seller.reviewsAndQuestions.reviewSort.presentation.ReviewSortViewModel.class, reviewSortViewModelProvider);
        map.put(ReviewDetailViewModel.class, reviewDetailViewModelProvider);
        map.put(QuestionDetailViewModel.class, questionDetailViewModelProvider);
        return map;
    }

    @Override
    public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModels() {
        return viewModelProviders();
    }

    /** The questions repository over the API, the stored question status and the account. */
    public static final class QuestionsRepositoryProvider implements Provider {
        public final ReviewsApiProvider apiProvider;

        public final QuestionStatusStateProvider statusProvider;

        public final AccountRepositoryProvider accountProvider;

        public QuestionsRepositoryProvider(final ReviewsApiProvider apiProvider,
            final QuestionStatusStateProvider statusProvider, final AccountRepositoryProvider accountProvider) {
            this.apiProvider = apiProvider;
            this.statusProvider = statusProvider;
            this.accountProvider = accountProvider;
        }

        @Override
        public final Object get() {
            return new QuestionsRepository((ReviewsAndQuestionsApi) apiProvider.get(),
                (QuestionStatusState) statusProvider.get(), (AccountRepository) accountProvider.get());
        }
    }

    /** A new question status filter view model. */
    public static final class QuestionsFilterViewModelProvider implements javax.inject.Provider<ViewModel> {
        public final RouterProvider routerProvider;

        public final QuestionsRepositoryProvider questionsRepositoryProvider;

        public QuestionsFilterViewModelProvider(final RouterProvider routerProvider,
            final QuestionsRepositoryProvider questionsRepositoryProvider) {
            this.routerProvider = routerProvider;
            this.questionsRepositoryProvider = questionsRepositoryProvider;
        }

        @Override
        public final ViewModel get() {
            QuestionsRepository repository = (QuestionsRepository) questionsRepositoryProvider.get();
            return new ru.renlero.seller.reviewsAndQuestions.filter.questionsFilter.presentation.QuestionsFilterViewModel(
                (ScreenRouter) routerProvider.get(),
                new GetQuestionStatusUseCase(repository, QuestionStatusMapper.INSTANCE),
                new SetQuestionStatusUseCase(repository, QuestionStatusMapper.INSTANCE));
        }
    }

    /** A new review sort view model. */
    public static final class ReviewSortViewModelProvider implements javax.inject.Provider<ViewModel> {
        public final ReviewsRepositoryProvider reviewsRepositoryProvider;

        public final RouterProvider routerProvider;

        public ReviewSortViewModelProvider(final ReviewsRepositoryProvider reviewsRepositoryProvider,
            final RouterProvider routerProvider) {
            this.reviewsRepositoryProvider = reviewsRepositoryProvider;
            this.routerProvider = routerProvider;
        }

        @Override
        public final ViewModel get() {
            return new ru.renlero.seller.reviewsAndQuestions.reviewSort.presentation.ReviewSortViewModel(
                (ReviewsRepositoryImpl) reviewsRepositoryProvider.get(), (ScreenRouter) routerProvider.get());
        }
    }

    /** A new review detail view model. */
    public static final class ReviewDetailViewModelProvider implements javax.inject.Provider<ViewModel> {
        public final ReviewsRepositoryProvider reviewsRepositoryProvider;

        public final SelectedReviewStateProvider selectedReviewStateProvider;

        public final RouterProvider routerProvider;

        public final NavigationRouterProvider navigationRouterProvider;

        public final StorageAdapterProvider storageAdapterProvider;

        public ReviewDetailViewModelProvider(final ReviewsRepositoryProvider reviewsRepositoryProvider,
            final SelectedReviewStateProvider selectedReviewStateProvider, final RouterProvider routerProvider,
            final NavigationRouterProvider navigationRouterProvider, final StorageAdapterProvider storageAdapterProvider) {
            this.reviewsRepositoryProvider = reviewsRepositoryProvider;
            this.selectedReviewStateProvider = selectedReviewStateProvider;
            this.routerProvider = routerProvider;
            this.navigationRouterProvider = navigationRouterProvider;
            this.storageAdapterProvider = storageAdapterProvider;
        }

        @Override
        public final ViewModel get() {
            ReviewsRepositoryImpl repository = (ReviewsRepositoryImpl) reviewsRepositoryProvider.get();
            return new ReviewDetailViewModel(
                new GetReviewDetailsUseCase(repository, new ReviewItemProvider(ReviewItemsMapper.INSTANCE)),
                new GetReviewCommentItemsUseCase(repository, ReviewCommentMapper.INSTANCE),
                (SelectedReviewState) selectedReviewStateProvider.get(),
                new ReviewsRepositoryHolder(repository),
                new ReviewRepositoryHolder(repository),
                (ScreenRouter) routerProvider.get(),
                (ExternalRouter) navigationRouterProvider.get(),
                (InMemoryStorageAdapter) storageAdapterProvider.get());
        }
    }

    /** A new question detail view model. */
    public static final class QuestionDetailViewModelProvider implements javax.inject.Provider<ViewModel> {
        public final RouterProvider routerProvider;

        public final NavigationRouterProvider navigationRouterProvider;

        public final QuestionsRepositoryProvider questionsRepositoryProvider;

        public QuestionDetailViewModelProvider(final RouterProvider routerProvider,
            final NavigationRouterProvider navigationRouterProvider,
            final QuestionsRepositoryProvider questionsRepositoryProvider) {
            this.routerProvider = routerProvider;
            this.navigationRouterProvider = navigationRouterProvider;
            this.questionsRepositoryProvider = questionsRepositoryProvider;
        }

        @Override
        public final ViewModel get() {
            QuestionsRepository repository = (QuestionsRepository) questionsRepositoryProvider.get();
            return new QuestionDetailViewModel(
                (ScreenRouter) routerProvider.get(),
                (ExternalRouter) navigationRouterProvider.get(),
                new PaginationReducer<>(),
                new GetQuestionDetailInfoUseCase(new QuestionDetailMapper(), repository),
                new GetQuestionAnswersUseCase(repository, AnswerMapper.INSTANCE),
                new QuestionsRepositoryHolder(repository),
                new SendAnswerUseCase(repository, AnswerMapper.INSTANCE),
                new MarkQuestionAsSeenUseCase(repository));
        }
    }

    /**
     * Supplies the InMemoryStorageAdapter from getFeatureDependency. Every get() asks the delegate
     * again.
     */
    public static final class StorageAdapterProvider implements Provider {
        public final ReviewsAndQuestionsDependencies delegate;

        /**
         * The delegate is not checked here. A null delegate fails only at get(), with a
         * NullPointerException.
         */
        public StorageAdapterProvider(final ReviewsAndQuestionsDependencies delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            // The value is passed to lb_2.F before it is returned, as in every provider of this
            // class.
            InMemoryStorageAdapter storageAdapter = delegate.getFeatureDependency();
            lb_2.F(storageAdapter);
            return storageAdapter;
        }
    }

    /**
     * Supplies the ExternalRouter from the feature dependencies. It is a different router from the
     * ScreenRouter that RouterProvider takes from AppComponent.
     */
    public static final class NavigationRouterProvider implements Provider {
        public final ReviewsAndQuestionsDependencies delegate;

        public NavigationRouterProvider(final ReviewsAndQuestionsDependencies delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            ExternalRouter router = delegate.getNavigationRouter();
            lb_2.F(router);
            return router;
        }
    }

    /**
     * Supplies QuestionStatusState, read through getNetworkApi. It feeds calendarSwitchingProvider
     * only.
     */
    public static final class QuestionStatusStateProvider implements Provider {
        public final ReviewsAndQuestionsDependencies delegate;

        public QuestionStatusStateProvider(final ReviewsAndQuestionsDependencies delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            QuestionStatusState state = delegate.getQuestionStatusState();
            lb_2.F(state);
            return state;
        }
    }

    /**
     * Supplies SelectedReviewState, read through getNetworkConfig. The review detail and media
     * preview factories both receive it.
     */
    public static final class SelectedReviewStateProvider implements Provider {
        public final ReviewsAndQuestionsDependencies delegate;

        public SelectedReviewStateProvider(final ReviewsAndQuestionsDependencies delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            SelectedReviewState state = delegate.getNetworkConfig();
            lb_2.F(state);
            return state;
        }
    }

    /**
     * Supplies the ReviewsAndQuestionsApi. Only calendarSwitchingProvider uses it.
     */
    public static final class ReviewsApiProvider implements Provider {
        public final ReviewsAndQuestionsDependencies delegate;

        public ReviewsApiProvider(final ReviewsAndQuestionsDependencies delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            ReviewsAndQuestionsApi api = delegate.getReviewsApi();
            lb_2.F(api);
            return api;
        }
    }

    /**
     * Supplies ReviewsRepositoryImpl. This is the most widely shared provider in the component, so
     * a change to what getReviewsRepository returns reaches nearly every factory above.
     */
    public static final class ReviewsRepositoryProvider implements Provider {
        public final ReviewsAndQuestionsDependencies delegate;

        public ReviewsRepositoryProvider(final ReviewsAndQuestionsDependencies delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            ReviewsRepositoryImpl repository = delegate.getReviewsRepository();
            lb_2.F(repository);
            return repository;
        }
    }

    /**
     * Supplies the ScreenRouter from AppComponent. Every factory takes it in two argument
     * positions.
     */
    public static final class RouterProvider implements Provider {
        public final AppComponent delegate;

        public RouterProvider(final AppComponent delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            ScreenRouter router = delegate.getScreenRouter();
            lb_2.F(router);
            return router;
        }
    }

    /**
     * Supplies AccountRepository, read through getCommonDependency. Its only consumer is
     * calendarSwitchingProvider.
     */
    public static final class AccountRepositoryProvider implements Provider {
        public final ReviewsAndQuestionsDependencies delegate;

        public AccountRepositoryProvider(final ReviewsAndQuestionsDependencies delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            AccountRepository repository = delegate.getCommonDependency();
            lb_2.F(repository);
            return repository;
        }
    }

    /**
     * Supplies AuthStateHolder from AppComponent. Each of the eight factories gets this single
     * provider.
     */
    public static final class AuthStateHolderProvider implements Provider {
        public final AppComponent delegate;

        public AuthStateHolderProvider(final AppComponent delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            AuthStateHolder holder = delegate.getAuthStateHolder();
            lb_2.F(holder);
            return holder;
        }
    }

    /**
     * Supplies AuthSession from AppComponent. Each of the eight factories gets this single
     * provider.
     */
    public static final class AuthSessionProvider implements Provider {
        public final AppComponent delegate;

        public AuthSessionProvider(final AppComponent delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            AuthSession session = delegate.getAuthSession();
            lb_2.F(session);
            return session;
        }
    }

    /**
     * Supplies ListenerRegistry from AppComponent. Each of the eight factories gets this single
     * provider.
     */
    public static final class ListenerRegistryProvider implements Provider {
        public final AppComponent delegate;

        public ListenerRegistryProvider(final AppComponent delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            ListenerRegistry registry = delegate.getListenerRegistry();
            lb_2.F(registry);
            return registry;
        }
    }
}
