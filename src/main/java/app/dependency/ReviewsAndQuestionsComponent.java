/*
 * Builds a graph of lazy providers for one component instance. It turns the host's app-wide
 * services (screen router, auth session, auth state, listener registry) and the feature's services
 * (reviews repository, reviews API, question status, account, storage, external router, selected
 * review state) into eight ViewModel providers, and hands them out as a class-keyed map. The
 * constructor wires leaf providers that read AppComponent or ReviewsAndQuestionsDependencies into
 * use-case and mapper factories, then into ViewModel providers stored in public fields. The
 * providers defined here cache nothing: every get() asks the dependency again or builds a new
 * object. Raw Provider results are cast where they are used, so a provider wired into the wrong
 * slot fails with ClassCastException only when that ViewModel is requested. The constructor must
 * finish before either map method runs, since the map reads the fields as they are at call time.
 */
package app.dependency;

import androidx.lifecycle.ViewModel;

import com.google.android.gms.internal.mlkit_common.AppHelpers;
import dagger.internal.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import app.presentation.mapper.ChatGroupMapper;
import app.presentation.mapper.ModuleProvider;
import app.presentation.mapper.ReviewMapper;
import app.presentation.mapper.ReviewStatusMapper;
import app.presentation.mapper.QuestionStatusMapper;
import app.presentation.mapper.SortMapper;
import app.reviews.GetReviewStarsUseCase;
import app.reviews.GetReviewStatusUseCase;
import app.reviews.MarkQuestionAsSeenUseCase;
import app.reviews.PaginationFactory;
import app.reviews.SetQuestionStatusUseCase;
import app.reviews.SetReviewStarsUseCase;
import app.reviews.SetReviewStatusUseCase;
import app.data.reviews.ReviewsRepository;
import mapping.state.ReviewsStateMapper;
import app.reviews.state.QuestionStatusState;
import app.reviews.state.SelectedReviewState;
import presentationmapper.ReviewItemsMapper;
import storage.memory.InMemoryStorageAdapter;
import auth.state.AuthStateHolder;
import auth.state.AccountRepository;
import app.auth.ListenerRegistry;
import app.auth.AuthSession;
import presentation.reviews.ReviewsPresentationMapper;
import viewmodel.ComponentBase;
import appdeps.AppComponent;
import dagger.internal.Provider;
import zennozo.ReviewsAndQuestionsDependencies;
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.QuestionsRepository;
import ru.renlero.seller.reviewsAndQuestions.common.data.repository.ReviewsRepositoryImpl;
import ru.renlero.seller.reviewsAndQuestions.core.api.ReviewsAndQuestionsApi;
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.QuestionDetailViewModel;
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailViewModel;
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
    /**
     * Provider for the map key ReviewFilterDialogViewModel, built over the review status and stars
     * providers. Like the other seven fields it is public and not final, and viewModelProviders()
     * reads it on every call. A reassigned field changes the next map, and a null one makes the
     * builder throw NullPointerException, because ImmutableMap rejects null values.
     */
    public ReviewFilterViewModelProvider campaignsFilterViewModelProvider;

    /**
     * Provider for the map key QuestionsFilterViewModel, built from the screen router, the
     * question alert factory, the set-question-status provider and the four shared base providers.
     */
    public ru.renlero.seller.evdaLia.core.repository.ModuleProviderFactory questionsFilterViewModelProvider;

    /**
     * Provider for the map key ReviewSortViewModel; ReviewSortViewModelProvider shows how each
     * instance is filled.
     */
    public ReviewSortViewModelProvider reviewSortViewModelProvider;

    /**
     * Provider for the map key QuestionDetailViewModel, built over the questions repository chain,
     * both routers and the mark-as-seen provider.
     */
    public ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.QuestionDetailViewModelFactory questionDetailViewModelProvider;

    /**
     * Provider for the map key ReviewDetailViewModel, wired with twelve provider arguments, among
     * them the selected review state, both routers and the storage adapter.
     */
    public ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailViewModelFactory reviewDetailViewModelProvider;

    /**
     * Provider for the map key ReviewMediaViewModel; it gets the screen router, the selected
     * review state and the four shared base providers.
     */
    public ru.renlero.seller.credit.presentation.telegramDialog.TelegramDialogViewModelFactory mediaPreviewViewModelProvider;

    /**
     * Provider for the map key DeleteAnswerViewModel; it takes only the screen router and the four
     * shared base providers.
     */
    public ru.renlero.seller.feedbackDialog.presentation.FeedbackDialogViewModelFactory deleteAnswerDialogViewModelProvider;

    /**
     * Provider for the map key ReviewsAndQuestionsViewModel. It is assigned last because its
     * eighteen arguments reuse providers built for the filter, detail and question wiring, plus
     * five ListUseCaseProvider instances built inline with ids 0 to 4, and Java locals must exist
     * before use.
     */
    public ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAndQuestionsViewModelFactory reviewsViewModelProvider;

    /**
     * This constructor only creates provider objects. The providers defined in this class read
     * AppComponent or ReviewsAndQuestionsDependencies inside get(), not here, so a dependency that
     * returns null surfaces later as a NullPointerException from the provider that reads it. A
     * local provider passed to several factories is one object, but since these providers do not
     * cache, sharing it does not mean sharing one dependency instance.
     */
    public ReviewsAndQuestionsComponent(final AppComponent appComponent,
        final ReviewsAndQuestionsDependencies reviewsAndQuestionsDependencies) {
        RouterProvider routerProvider = null;
        // Each ViewModel factory takes this provider twice, once as a constructor argument and
        // once for the base _screenRouter field. Both reads go through
        // AppComponent.getScreenRouter().
        routerProvider = new RouterProvider(appComponent);

        ReviewsRepositoryProvider reviewsRepositoryProvider = null;
        // Root of the review side: the cell, pagination, rate operator, status, sort, detail and
        // list-use-case providers all take it. Each of its get() calls reads
        // getReviewsRepository() again.
        reviewsRepositoryProvider = new ReviewsRepositoryProvider(reviewsAndQuestionsDependencies);
        ModuleProvider moduleProvider = null;
        // The ModuleProvider object stands as the mapper provider for the first cell factory and
        // for GetReviewStatusProvider, which casts its get() result to ReviewStatusMapper.
        moduleProvider = ModuleProvider.InstanceHolder.INSTANCE;
        ru.renlero.android.messenger.blocks.cell.CellDependencyFactory cellDependencyFactory = null;
        // Goes to the review filter as its setStatusProvider, where its get() result is cast to
        // SetReviewStatusUseCase. It is also the list factory's second argument.
        cellDependencyFactory = new ru.renlero.android.messenger.blocks.cell.CellDependencyFactory(reviewsRepositoryProvider, moduleProvider, 23);
        ReviewMapper reviewMapper = null;
        reviewMapper = ReviewMapper.InstanceHolder.INSTANCE;
        // This first instance, over the review repository and ReviewMapper, becomes the review
        // filter's setStarsProvider (cast to SetReviewStarsUseCase) and one of the list factory's
        // arguments.
        PaginationFactory paginationFactory = null;
        // PaginationFactory is built several times, with different mappers and trailing ints. The
        // instances are not interchangeable, so each must stay with the factory it is passed to.
        paginationFactory = new PaginationFactory(reviewsRepositoryProvider, reviewMapper, 0);
        ru.renlero.android.messenger.blocks.rateoperator.bottomsheet.RateOperatorFactory rateOperatorFactory = null;
        // Fills the review filter's getStarsProvider slot, where it is cast to
        // GetReviewStarsUseCase, and is also passed to the list factory.
        rateOperatorFactory = new ru.renlero.android.messenger.blocks.rateoperator.bottomsheet.RateOperatorFactory(reviewsRepositoryProvider, reviewMapper, 24);
        GetReviewStatusProvider returnUseCaseSwitchFactory = null;
        // A GetReviewStatusProvider: the review filter uses it as getStatusProvider and the list
        // factory takes it too. Each get() builds a new GetReviewStatusUseCase.
        returnUseCaseSwitchFactory = new GetReviewStatusProvider(reviewsRepositoryProvider, moduleProvider);
        ReviewsApiProvider reviewsApiProvider = null;
        // The API, question status and account providers exist here only to feed
        // QuestionsRepositoryProvider below.
        reviewsApiProvider = new ReviewsApiProvider(reviewsAndQuestionsDependencies);
        QuestionStatusStateProvider questionStatusStateProvider = null;
        questionStatusStateProvider = new QuestionStatusStateProvider(reviewsAndQuestionsDependencies);
        AccountRepositoryProvider accountRepositoryProvider = null;
        accountRepositoryProvider = new AccountRepositoryProvider(reviewsAndQuestionsDependencies);
        QuestionsRepositoryProvider calendarSwitchingProvider = null;
        // Root of the question side. The alert, set-status, mark-as-seen, pagination, cell, data
        // source and rate operator factories of the question screens take it, as do list use cases
        // 3 and 4. Each get() builds a new QuestionsRepository, so this code shares no repository
        // object between them.
        calendarSwitchingProvider = new QuestionsRepositoryProvider(reviewsApiProvider, questionStatusStateProvider, accountRepositoryProvider);
        ChatGroupMapper chatGroupMapper = null;
        chatGroupMapper = ChatGroupMapper.InstanceHolder.INSTANCE;
        ru.renlero.android.messenger.blocks.alert.AlertDependencyFactory alertDependencyFactory = null;
        // Over the questions repository and ChatGroupMapper; the questions filter and the list
        // factory share it.
        alertDependencyFactory = new ru.renlero.android.messenger.blocks.alert.AlertDependencyFactory(calendarSwitchingProvider, chatGroupMapper, 29);
        SetQuestionStatusProvider switchingProvider4 = null;
        // Passes ChatGroupMapper's object as the mapper provider, whose get() result
        // SetQuestionStatusProvider casts to QuestionStatusMapper. The questions filter and the
        // list factory share it.
        switchingProvider4 = new SetQuestionStatusProvider(calendarSwitchingProvider, chatGroupMapper);
        MarkQuestionAsSeenProvider dependencyProviderFactory = null;
        // The question detail and the list factory share it; each get() gives a new
        // MarkQuestionAsSeenUseCase.
        dependencyProviderFactory = new MarkQuestionAsSeenProvider(calendarSwitchingProvider);
        // These three providers and routerProvider are made once and passed to every ViewModel
        // factory. Every screen in this component reads the same AppComponent session, auth
        // state and listener registry.
        AuthSessionProvider authSessionProvider = null;
        authSessionProvider = new AuthSessionProvider(appComponent);
        AuthStateHolderProvider authStateHolderProvider = null;
        authStateHolderProvider = new AuthStateHolderProvider(appComponent);
        ListenerRegistryProvider listenerRegistryProvider = null;
        listenerRegistryProvider = new ListenerRegistryProvider(appComponent);
        // Arguments map to fields by position, not by type. returnUseCaseSwitchFactory becomes
        // getStatusProvider, rateOperatorFactory becomes getStarsProvider, cellDependencyFactory
        // becomes setStatusProvider and paginationFactory becomes setStarsProvider. All of them
        // are raw Provider, so swapping two still compiles and fails only with ClassCastException
        // in get().
        campaignsFilterViewModelProvider = new ReviewFilterViewModelProvider(returnUseCaseSwitchFactory, rateOperatorFactory, cellDependencyFactory, paginationFactory, routerProvider, authSessionProvider, authStateHolderProvider, listenerRegistryProvider, routerProvider);
        // Takes routerProvider in two slots, as the other ViewModel factories here do.
        questionsFilterViewModelProvider = new ru.renlero.seller.evdaLia.core.repository.ModuleProviderFactory(routerProvider, alertDependencyFactory, switchingProvider4, authSessionProvider, authStateHolderProvider, listenerRegistryProvider, routerProvider, 5);
        // The sort ViewModel takes the review repository provider directly, with no use case in
        // between; its get() casts the result to ReviewsRepositoryImpl.
        reviewSortViewModelProvider = new ReviewSortViewModelProvider(reviewsRepositoryProvider, routerProvider, authSessionProvider, authStateHolderProvider, listenerRegistryProvider, routerProvider);
        ReviewItemsMapperProvider reviewStatusMapper = null;
        // ReviewItemsMapperProvider.INSTANCE hands back ReviewItemsMapper.INSTANCE on every call;
        // it feeds dataSourceFactory below.
        reviewStatusMapper = ReviewItemsMapperProvider.INSTANCE;
        ru.renlero.android.messenger.framework.data.DataSourceFactory dataSourceFactory = null;
        dataSourceFactory = new ru.renlero.android.messenger.framework.data.DataSourceFactory(reviewStatusMapper, 29);
        ru.renlero.android.messenger.blocks.rateoperator.bottomsheet.RateOperatorFactory rateOperatorFactory2 = null;
        // A second RateOperatorFactory, over dataSourceFactory rather than ReviewMapper; only the
        // review detail uses it.
        rateOperatorFactory2 = new ru.renlero.android.messenger.blocks.rateoperator.bottomsheet.RateOperatorFactory(reviewsRepositoryProvider, dataSourceFactory, 26);
        ReviewsPresentationMapper reviewsPresentationMapper = null;
        reviewsPresentationMapper = ReviewsPresentationMapper.InstanceHolder.INSTANCE;
        PaginationFactory paginationFactory3 = null;
        // A third PaginationFactory, with ReviewsPresentationMapper; only the review detail uses
        // it.
        paginationFactory3 = new PaginationFactory(reviewsRepositoryProvider, reviewsPresentationMapper, 2);
        SelectedReviewStateProvider selectedReviewStateProvider = null;
        // Passed to both the review detail and the media preview factory. Whether both see one
        // state object depends on what getNetworkConfig() returns, since the provider does not
        // cache.
        selectedReviewStateProvider = new SelectedReviewStateProvider(reviewsAndQuestionsDependencies);
        ru.renlero.android.messenger.framework.domain.usecases.SwitchingProvider switchingProvider2 = null;
        // The review detail and the list factory share it.
        switchingProvider2 = new ru.renlero.android.messenger.framework.domain.usecases.SwitchingProvider(reviewsRepositoryProvider, 22);
        ru.renlero.android.messenger.framework.data.DataSourceProvider dataSourceProvider = null;
        dataSourceProvider = new ru.renlero.android.messenger.framework.data.DataSourceProvider(reviewsRepositoryProvider, 28);
        NavigationRouterProvider navigationRouterProvider = null;
        // The external router from the feature dependencies. The review detail and the question
        // detail take it alongside the screen router from AppComponent.
        navigationRouterProvider = new NavigationRouterProvider(reviewsAndQuestionsDependencies);
        StorageAdapterProvider storageAdapterProvider = null;
        // Storage adapter used only by the review detail.
        storageAdapterProvider = new StorageAdapterProvider(reviewsAndQuestionsDependencies);
        // Twelve provider arguments; as elsewhere, the three shared auth providers and the second
        // routerProvider close the list.
        reviewDetailViewModelProvider = new ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.ReviewDetailViewModelFactory(rateOperatorFactory2, paginationFactory3, selectedReviewStateProvider, switchingProvider2, dataSourceProvider, routerProvider, navigationRouterProvider, storageAdapterProvider, authSessionProvider, authStateHolderProvider, listenerRegistryProvider, routerProvider);
        mediaPreviewViewModelProvider = new ru.renlero.seller.credit.presentation.telegramDialog.TelegramDialogViewModelFactory(routerProvider, selectedReviewStateProvider, authSessionProvider, authStateHolderProvider, listenerRegistryProvider, routerProvider, 7);
        ReviewsStateMapper reviewsStateMapper = null;
        reviewsStateMapper = ReviewsStateMapper.InstanceHolder.INSTANCE;
        PaginationFactory paginationFactory4 = null;
        // Unlike the two review-side instances, this one takes the mapper first and the questions
        // repository provider second. Only the question detail uses it.
        paginationFactory4 = new PaginationFactory(reviewsStateMapper, calendarSwitchingProvider, 1);
        SortMapper sortMapper = null;
        sortMapper = SortMapper.InstanceHolder.INSTANCE;
        ru.renlero.android.messenger.blocks.cell.CellDependencyFactory cellDependencyFactory2 = null;
        // This factory and the next two, all over the questions repository, serve only the
        // question detail. cellDependencyFactory2 and rateOperatorFactory3 both use SortMapper.
        cellDependencyFactory2 = new ru.renlero.android.messenger.blocks.cell.CellDependencyFactory(calendarSwitchingProvider, sortMapper, 24);
        ru.renlero.android.messenger.framework.data.DataSourceFactory dataSourceFactory2 = null;
        dataSourceFactory2 = new ru.renlero.android.messenger.framework.data.DataSourceFactory(calendarSwitchingProvider, 28);
        ru.renlero.android.messenger.blocks.rateoperator.bottomsheet.RateOperatorFactory rateOperatorFactory3 = null;
        rateOperatorFactory3 = new ru.renlero.android.messenger.blocks.rateoperator.bottomsheet.RateOperatorFactory(calendarSwitchingProvider, sortMapper, 25);
        questionDetailViewModelProvider = new ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.QuestionDetailViewModelFactory(routerProvider, navigationRouterProvider, paginationFactory4, cellDependencyFactory2, dataSourceFactory2, rateOperatorFactory3, dependencyProviderFactory, authSessionProvider, authStateHolderProvider, listenerRegistryProvider, routerProvider);
        // The delete-answer factory gets no feature provider, only the router, the base providers
        // and its trailing int.
        deleteAnswerDialogViewModelProvider = new ru.renlero.seller.feedbackDialog.presentation.FeedbackDialogViewModelFactory(routerProvider, authSessionProvider, authStateHolderProvider, listenerRegistryProvider, routerProvider, 3);
        // The list takes the filter use cases the filter dialogs take, the repository holder the
        // review detail takes, and the list and counter use cases below.
        reviewsViewModelProvider = new ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAndQuestionsViewModelFactory(routerProvider, cellDependencyFactory, paginationFactory, new ListUseCaseProvider(reviewsRepositoryProvider, 0), rateOperatorFactory, returnUseCaseSwitchFactory, new ListUseCaseProvider(reviewsRepositoryProvider, 1), new ListUseCaseProvider(reviewsRepositoryProvider, 2), switchingProvider2, new ListUseCaseProvider(calendarSwitchingProvider, 3), new ListUseCaseProvider(calendarSwitchingProvider, 4), alertDependencyFactory, switchingProvider4, dependencyProviderFactory, authSessionProvider, authStateHolderProvider, listenerRegistryProvider, routerProvider);
    }

    /**
     * Builds a new ImmutableMap from the current field values on each call. The map keeps
     * insertion order. Guava's build() throws IllegalArgumentException if two puts share a class
     * key, so each added ViewModel needs its own key. The 8 is only a size hint, so a ninth put
     * would still work.
     */
    @Override
    public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModelProviders() {
        // Checks that the size hint is not negative; with the constant 8 it always passes.
        AppHelpers.checkNonnegative(8, "expectedSize");
        // The builder is a raw type, so keys and values are not checked against the declared map
        // type at compile time, and the return is an unchecked conversion.
        ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(8);
        builder.put(ru.renlero.seller.reviewsAndQuestions.filter.reviewsFilter.presentation.ReviewFilterDialogViewModel.class, campaignsFilterViewModelProvider);
        builder.put(ru.renlero.seller.reviewsAndQuestions.filter.questionsFilter.presentation.QuestionsFilterViewModel.class, questionsFilterViewModelProvider);
        builder.put(ru.renlero.seller.reviewsAndQuestions.reviewSort.presentation.ReviewSortViewModel.class, reviewSortViewModelProvider);
        builder.put(ReviewDetailViewModel.class, reviewDetailViewModelProvider);
        // The key is ReviewMediaViewModel and the value is the field filled with a
        // TelegramDialogViewModelFactory at construction.
        builder.put(ru.renlero.seller.reviewsAndQuestions.mediaPreview.presentation.ReviewMediaViewModel.class, mediaPreviewViewModelProvider);
        builder.put(QuestionDetailViewModel.class, questionDetailViewModelProvider);
        builder.put(ru.renlero.seller.reviewsAndQuestions.master.presentation.ReviewsAndQuestionsViewModel.class, reviewsViewModelProvider);
        builder.put(ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.deleteAnswerDialog.presentation.DeleteAnswerViewModel.class, deleteAnswerDialogViewModelProvider);
        return builder.build();
    }

    /**
     * Gives the same result as viewModelProviders(): a new map on each call, holding the same
     * provider objects.
     */
    @Override
    public final Map<Class<? extends ViewModel>, javax.inject.Provider<ViewModel>> viewModels() {
        return viewModelProviders();
    }

    /**
     * The questions repository over the API, the stored question status and the account: what the
     * shared CalendarSwitchingProvider builds under id 3 (that class waits on other features' types).
     */
    public static final class QuestionsRepositoryProvider implements Provider {
        /**
         * All three are read on every get() and come from ReviewsAndQuestionsDependencies.
         */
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
            // A new repository per call: each use case, factory or ViewModel that asks gets its
            // own QuestionsRepository, built from the API, status state and account read at that
            // moment.
            return new QuestionsRepository((ReviewsAndQuestionsApi) apiProvider.get(),
                (QuestionStatusState) statusProvider.get(), (AccountRepository) accountProvider.get());
        }
    }

    /**
     * The list's use cases over the reviews repository (ids 0 to 2: sort type, review list, review
     * counter) or the questions repository (3 and 4: question counter, question list); a new
     * instance on every get().
     */
    public static final class ListUseCaseProvider implements Provider {
        /**
         * Ids 0 to 2 need a provider whose get() result is a ReviewsRepository, and ids 3 and 4
         * need a QuestionsRepository. A mismatch fails with ClassCastException in get().
         */
        public final Provider repositoryProvider;

        /**
         * Chooses the use case in get(); only 0 to 4 are handled.
         */
        public final int id;

        public ListUseCaseProvider(final Provider repositoryProvider, final int id) {
            this.repositoryProvider = repositoryProvider;
            this.id = id;
        }

        @Override
        public final Object get() {
            // Example: new ListUseCaseProvider(calendarSwitchingProvider, 4) reaches case 4. It
            // casts the new QuestionsRepository and wraps QuestionStatusMapper.INSTANCE in a new
            // StatusHolder. An id of 5 would hit default and throw AssertionError(5).
            switch (id) {
                case 0:
                    return new ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.GetReviewSortTypeUseCase(
                        (ReviewsRepository) repositoryProvider.get(), app.presentation.mapper.ReviewSortMapper.INSTANCE);
                case 1:
                    return new ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.GetReviewListUseCase(
                        (ReviewsRepository) repositoryProvider.get(), ReviewItemsMapper.INSTANCE, app.presentation.mapper.ReviewSortMapper.INSTANCE);
                case 2:
                    return new ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.GetReviewCounterUseCase(
                        (ReviewsRepository) repositoryProvider.get(), app.domain.mapper.ReviewCounterMapper.INSTANCE);
                case 3:
                    return new ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.GetQuestionsCounterUseCase(
                        (QuestionsRepository) repositoryProvider.get(), app.domain.mapper.QuestionsCounterMapper.INSTANCE);
                case 4:
                    return new ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.GetQuestionListUseCase(
                        (QuestionsRepository) repositoryProvider.get(), new app.domain.mapper.StatusHolder(QuestionStatusMapper.INSTANCE));
                default:
                    throw new AssertionError(id);
            }
        }
    }

    /**
     * A new GetReviewStatusUseCase: what the shared ReturnUseCaseSwitchFactory builds under id 1
     * (that class waits on the notification settings' types).
     */
    public static final class GetReviewStatusProvider implements Provider {
        public final Provider repositoryProvider;

        public final Provider mapperProvider;

        public GetReviewStatusProvider(final Provider repositoryProvider, final Provider mapperProvider) {
            this.repositoryProvider = repositoryProvider;
            this.mapperProvider = mapperProvider;
        }

        @Override
        public final Object get() {
            // Both casts happen here. In this component the mapper provider is the ModuleProvider
            // object, so its get() must return a ReviewStatusMapper.
            return new GetReviewStatusUseCase((ReviewsRepository) repositoryProvider.get(),
                (ReviewStatusMapper) mapperProvider.get());
        }
    }

    /**
     * A new review filter view model: what the shared CampaignsFilterViewModelFactory builds under
     * id 3 (that class waits on the advertising feature's types). The last four providers fill the
     * base view model's session, auth state, listener registry and router.
     */
    public static final class ReviewFilterViewModelProvider implements javax.inject.Provider<ViewModel> {
        public final Provider getStatusProvider;

        public final Provider getStarsProvider;

        public final Provider setStatusProvider;

        public final Provider setStarsProvider;

        public final Provider routerProvider;

        public final Provider authSessionProvider;

        public final Provider authStateHolderProvider;

        public final Provider listenerRegistryProvider;

        public final Provider routerProvider2;

        public ReviewFilterViewModelProvider(final Provider getStatusProvider, final Provider getStarsProvider,
            final Provider setStatusProvider, final Provider setStarsProvider, final Provider routerProvider,
            final Provider authSessionProvider, final Provider authStateHolderProvider,
            final Provider listenerRegistryProvider, final Provider routerProvider2) {
            this.getStatusProvider = getStatusProvider;
            this.getStarsProvider = getStarsProvider;
            this.setStatusProvider = setStatusProvider;
            this.setStarsProvider = setStarsProvider;
            this.routerProvider = routerProvider;
            this.authSessionProvider = authSessionProvider;
            this.authStateHolderProvider = authStateHolderProvider;
            this.listenerRegistryProvider = listenerRegistryProvider;
            this.routerProvider2 = routerProvider2;
        }

        @Override
        public final ViewModel get() {
            // The constructor's use-case order (stars get, status get, stars set, status set)
            // differs from the field order. The router passed here comes from routerProvider, the
            // first of the two router slots.
            ru.renlero.seller.reviewsAndQuestions.filter.reviewsFilter.presentation.ReviewFilterDialogViewModel instance =
                new ru.renlero.seller.reviewsAndQuestions.filter.reviewsFilter.presentation.ReviewFilterDialogViewModel(
                    (GetReviewStarsUseCase) getStarsProvider.get(), (GetReviewStatusUseCase) getStatusProvider.get(),
                    (SetReviewStarsUseCase) setStarsProvider.get(), (SetReviewStatusUseCase) setStatusProvider.get(),
                    (ScreenRouter) routerProvider.get());
            // The four base fields are assigned after construction, so the ViewModel's constructor
            // runs while they are still unset. Code that needs the session, auth state, listener
            // registry or base router cannot rely on them from the constructor.
            instance._screenAuthenticator = (AuthSession) authSessionProvider.get();
            instance._authStateRepository = (AuthStateHolder) authStateHolderProvider.get();
            instance.authObservable = (ListenerRegistry) listenerRegistryProvider.get();
            instance._screenRouter = (ScreenRouter) routerProvider2.get();
            return instance;
        }
    }

    /**
     * A new SetQuestionStatusUseCase: what the shared app.reviews.SwitchingProvider builds under id 0
     * (that class waits on the notification settings' types).
     */
    public static final class SetQuestionStatusProvider implements Provider {
        public final Provider repositoryProvider;

        public final Provider mapperProvider;

        public SetQuestionStatusProvider(final Provider repositoryProvider, final Provider mapperProvider) {
            this.repositoryProvider = repositoryProvider;
            this.mapperProvider = mapperProvider;
        }

        @Override
        public final Object get() {
            // In this component mapperProvider is ChatGroupMapper's object, so its get() must
            // yield a QuestionStatusMapper or this cast fails.
            return new SetQuestionStatusUseCase((QuestionsRepository) repositoryProvider.get(),
                (QuestionStatusMapper) mapperProvider.get());
        }
    }

    /**
     * A new MarkQuestionAsSeenUseCase: what the shared registration2 DependencyProviderFactory builds
     * under id 3 (that class waits on other features' types).
     */
    public static final class MarkQuestionAsSeenProvider implements Provider {
        public final Provider repositoryProvider;

        public MarkQuestionAsSeenProvider(final Provider repositoryProvider) {
            this.repositoryProvider = repositoryProvider;
        }

        @Override
        public final Object get() {
            // Each call also builds a new repository through QuestionsRepositoryProvider, not only
            // a new use case.
            return new MarkQuestionAsSeenUseCase((QuestionsRepository) repositoryProvider.get());
        }
    }

    /**
     * Returns the ReviewItemsMapper object on every call (the mapper factory that the first wiring
     * named ReviewStatusMapper.InstanceHolder, a name the status mapper object holds).
     */
    public static final class ReviewItemsMapperProvider implements Provider {
        /**
         * The single shared instance; the class holds no state.
         */
        public static final ReviewItemsMapperProvider INSTANCE = new ReviewItemsMapperProvider();

        @Override
        public final Object get() {
            return ReviewItemsMapper.INSTANCE;
        }
    }

    /**
     * A new review sort view model: what the shared PresentationViewModelFactory builds under id 7
     * (that class waits on other features' types). The last four providers fill the base view
     * model's session, auth state, listener registry and router.
     */
    public static final class ReviewSortViewModelProvider implements javax.inject.Provider<ViewModel> {
        public final Provider reviewsRepositoryProvider;

        public final Provider routerProvider;

        public final Provider authSessionProvider;

        public final Provider authStateHolderProvider;

        public final Provider listenerRegistryProvider;

        public final Provider routerProvider2;

        public ReviewSortViewModelProvider(final Provider reviewsRepositoryProvider, final Provider routerProvider,
            final Provider authSessionProvider, final Provider authStateHolderProvider,
            final Provider listenerRegistryProvider, final Provider routerProvider2) {
            this.reviewsRepositoryProvider = reviewsRepositoryProvider;
            this.routerProvider = routerProvider;
            this.authSessionProvider = authSessionProvider;
            this.authStateHolderProvider = authStateHolderProvider;
            this.listenerRegistryProvider = listenerRegistryProvider;
            this.routerProvider2 = routerProvider2;
        }

        @Override
        public final ViewModel get() {
            // Casts to the concrete ReviewsRepositoryImpl, the type ReviewsRepositoryProvider
            // returns. A provider of another repository type would fail here.
            ru.renlero.seller.reviewsAndQuestions.reviewSort.presentation.ReviewSortViewModel instance =
                new ru.renlero.seller.reviewsAndQuestions.reviewSort.presentation.ReviewSortViewModel(
                    (ReviewsRepositoryImpl) reviewsRepositoryProvider.get(), (ScreenRouter) routerProvider.get());
            // The base fields are set after construction, as in ReviewFilterViewModelProvider.
            instance._screenAuthenticator = (AuthSession) authSessionProvider.get();
            instance._authStateRepository = (AuthStateHolder) authStateHolderProvider.get();
            instance.authObservable = (ListenerRegistry) listenerRegistryProvider.get();
            instance._screenRouter = (ScreenRouter) routerProvider2.get();
            return instance;
        }
    }

    /**
     * Reads getFeatureDependency() on every get(), with no caching; the review detail is its only
     * user in this component.
     */
    public static final class StorageAdapterProvider implements Provider {
        public final ReviewsAndQuestionsDependencies delegate;

        public StorageAdapterProvider(final ReviewsAndQuestionsDependencies delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            // The value is passed to Preconditions.checkNotNullFromComponent before it is returned, as in every provider of this
            // class.
            InMemoryStorageAdapter storageAdapter = delegate.getFeatureDependency();
            // A null value makes get() throw NullPointerException here instead of reaching the
            // ViewModel.
            Preconditions.checkNotNullFromComponent(storageAdapter);
            return storageAdapter;
        }
    }

    /**
     * Supplies the ExternalRouter from getNavigationRouter(). The review detail and question
     * detail use it next to the ScreenRouter from AppComponent.
     */
    public static final class NavigationRouterProvider implements Provider {
        public final ReviewsAndQuestionsDependencies delegate;

        public NavigationRouterProvider(final ReviewsAndQuestionsDependencies delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            ExternalRouter router = delegate.getNavigationRouter();
            Preconditions.checkNotNullFromComponent(router);
            return router;
        }
    }

    /**
     * Supplies QuestionStatusState, read through getQuestionStatusState. It feeds calendarSwitchingProvider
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
            Preconditions.checkNotNullFromComponent(state);
            return state;
        }
    }

    /**
     * Supplies the SelectedReviewState returned by getNetworkConfig() to the review detail and
     * media preview factories, reading it again on every get().
     */
    public static final class SelectedReviewStateProvider implements Provider {
        public final ReviewsAndQuestionsDependencies delegate;

        public SelectedReviewStateProvider(final ReviewsAndQuestionsDependencies delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            SelectedReviewState state = delegate.getNetworkConfig();
            Preconditions.checkNotNullFromComponent(state);
            return state;
        }
    }

    /**
     * Supplies the reviews API to QuestionsRepositoryProvider only; nothing on the review side of
     * this component reads it.
     */
    public static final class ReviewsApiProvider implements Provider {
        public final ReviewsAndQuestionsDependencies delegate;

        public ReviewsApiProvider(final ReviewsAndQuestionsDependencies delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            ReviewsAndQuestionsApi api = delegate.getReviewsApi();
            Preconditions.checkNotNullFromComponent(api);
            return api;
        }
    }

    /**
     * Supplies ReviewsRepositoryImpl. Consumers cast its result either to ReviewsRepository (the
     * use cases) or to ReviewsRepositoryImpl (the sort ViewModel).
     */
    public static final class ReviewsRepositoryProvider implements Provider {
        public final ReviewsAndQuestionsDependencies delegate;

        public ReviewsRepositoryProvider(final ReviewsAndQuestionsDependencies delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            ReviewsRepositoryImpl repository = delegate.getReviewsRepository();
            Preconditions.checkNotNullFromComponent(repository);
            return repository;
        }
    }

    /**
     * Reads the ScreenRouter from AppComponent rather than the feature dependencies. Each of the
     * eight ViewModel factories takes it in two slots.
     */
    public static final class RouterProvider implements Provider {
        public final AppComponent delegate;

        public RouterProvider(final AppComponent delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            ScreenRouter router = delegate.getScreenRouter();
            Preconditions.checkNotNullFromComponent(router);
            return router;
        }
    }

    /**
     * Supplies the AccountRepository returned by getCommonDependency(); it is used only to build
     * QuestionsRepository.
     */
    public static final class AccountRepositoryProvider implements Provider {
        public final ReviewsAndQuestionsDependencies delegate;

        public AccountRepositoryProvider(final ReviewsAndQuestionsDependencies delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            AccountRepository repository = delegate.getCommonDependency();
            Preconditions.checkNotNullFromComponent(repository);
            return repository;
        }
    }

    /**
     * Its get() result fills the _authStateRepository field in ReviewFilterViewModelProvider and
     * ReviewSortViewModelProvider.
     */
    public static final class AuthStateHolderProvider implements Provider {
        public final AppComponent delegate;

        public AuthStateHolderProvider(final AppComponent delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            AuthStateHolder holder = delegate.getAuthStateHolder();
            Preconditions.checkNotNullFromComponent(holder);
            return holder;
        }
    }

    /**
     * Its get() result fills the _screenAuthenticator field in ReviewFilterViewModelProvider and
     * ReviewSortViewModelProvider.
     */
    public static final class AuthSessionProvider implements Provider {
        public final AppComponent delegate;

        public AuthSessionProvider(final AppComponent delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            AuthSession session = delegate.getAuthSession();
            Preconditions.checkNotNullFromComponent(session);
            return session;
        }
    }

    /**
     * Its get() result fills the authObservable field in ReviewFilterViewModelProvider and
     * ReviewSortViewModelProvider.
     */
    public static final class ListenerRegistryProvider implements Provider {
        public final AppComponent delegate;

        public ListenerRegistryProvider(final AppComponent delegate) {
            this.delegate = delegate;
        }

        @Override
        public final Object get() {
            ListenerRegistry registry = delegate.getListenerRegistry();
            Preconditions.checkNotNullFromComponent(registry);
            return registry;
        }
    }
}
