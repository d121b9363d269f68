package ru.renlero.seller.reviewsAndQuestions.master.presentation;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;
import app.reviews.GetQuestionStatusUseCase;
import app.reviews.GetReviewStarsUseCase;
import app.reviews.GetReviewStatusUseCase;
import app.reviews.MarkQuestionAsSeenUseCase;
import app.reviews.SetQuestionStatusUseCase;
import app.reviews.SetReviewStarsUseCase;
import app.reviews.SetReviewStatusUseCase;
import pagination.PaginationReducer;
import pagination.PaginationReducerFactory;
import app.domain.model.QuestionItem;
import ru.renlero.seller.reviewsAndQuestions.common.presentation.model.ReviewItem;
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.GetQuestionListUseCase;
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.GetQuestionsCounterUseCase;
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.GetReviewCounterUseCase;
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.GetReviewListUseCase;
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.GetReviewSortTypeUseCase;
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.ReviewsRepositoryHolder;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

/**
 * Dagger factory for ReviewsAndQuestionsViewModel. Every get() builds a new view model and calls
 * get() once on each provider, in the order of the argument list.
 */
public final class ReviewsAndQuestionsViewModelFactory implements Factory {

    public final rc.a_2<PaginationReducer<ReviewItem>> modelStateProvider;

    public final rc.a_2<PaginationReducer<QuestionItem>> stateFlowProvider;

    /**
     * From here on the types, not the field names, tell what each provider supplies; get() passes
     * them by position.
     */
    public final rc.a_2<SetReviewStatusUseCase> counterStateProvider;

    public final rc.a_2<SetReviewStarsUseCase> counterActionProvider;

    public final rc.a_2<GetReviewSortTypeUseCase> filterProvider;

    public final rc.a_2<GetReviewStarsUseCase> sortProvider;

    public final rc.a_2<GetReviewStatusUseCase> pagingProvider;

    public final rc.a_2<GetReviewListUseCase> reviewListUseCaseProvider;

    public final rc.a_2<GetReviewCounterUseCase> reviewCounterUseCaseProvider;

    public final rc.a_2<ReviewsRepositoryHolder> reviewFilterUseCaseProvider;

    public final rc.a_2<GetQuestionsCounterUseCase> questionsCounterUseCaseProvider;

    public final rc.a_2<GetQuestionListUseCase> questionListUseCaseProvider;

    public final rc.a_2<GetQuestionStatusUseCase> analyticsProvider;

    public final rc.a_2<SetQuestionStatusUseCase> messageProvider;

    public final rc.a_2<MarkQuestionAsSeenUseCase> resourceProvider;

    public final rc.a_2<ScreenRouter> routerProvider;

    public final rc.a_2<AuthSession> tabProvider;

    public final rc.a_2<AuthStateHolder> dialogProvider;

    public final rc.a_2<ListenerRegistry> navigationProvider;

    /**
     * Second ScreenRouter source. It feeds the screenRouter field after construction, while
     * routerProvider feeds the constructor.
     */
    public final rc.a_2<ScreenRouter> routerProvider2;

    /**
     * Parameter order differs from field order, with the constructor's ScreenRouter provider
     * first. There are no reducer parameters because both reducers are fixed below.
     */
    public ReviewsAndQuestionsViewModelFactory(
                rc.a_2<ScreenRouter> routerProvider,
                rc.a_2<SetReviewStatusUseCase> counterStateProvider,
                rc.a_2<SetReviewStarsUseCase> counterActionProvider,
                rc.a_2<GetReviewSortTypeUseCase> filterProvider,
                rc.a_2<GetReviewStarsUseCase> sortProvider,
                rc.a_2<GetReviewStatusUseCase> pagingProvider,
                rc.a_2<GetReviewListUseCase> reviewListUseCaseProvider,
                rc.a_2<GetReviewCounterUseCase> reviewCounterUseCaseProvider,
                rc.a_2<ReviewsRepositoryHolder> reviewFilterUseCaseProvider,
                rc.a_2<GetQuestionsCounterUseCase> questionsCounterUseCaseProvider,
                rc.a_2<GetQuestionListUseCase> questionListUseCaseProvider,
                rc.a_2<GetQuestionStatusUseCase> analyticsProvider,
                rc.a_2<SetQuestionStatusUseCase> messageProvider,
                rc.a_2<MarkQuestionAsSeenUseCase> resourceProvider,
                rc.a_2<AuthSession> tabProvider,
                rc.a_2<AuthStateHolder> dialogProvider,
                rc.a_2<ListenerRegistry> navigationProvider,
                rc.a_2<ScreenRouter> routerProvider2) {
        // Both reducer providers point at the one shared factory instance, so callers cannot
        // supply their own reducer.
        this.modelStateProvider = PaginationReducerFactory.InstanceHolder.INSTANCE;
        // The same reducer factory serves both item types.
        this.stateFlowProvider = (rc.a_2<PaginationReducer<QuestionItem>>) (rc.a_2) this.modelStateProvider;
        this.counterStateProvider = counterStateProvider;
        this.counterActionProvider = counterActionProvider;
        this.filterProvider = filterProvider;
        this.sortProvider = sortProvider;
        this.pagingProvider = pagingProvider;
        this.reviewListUseCaseProvider = reviewListUseCaseProvider;
        this.reviewCounterUseCaseProvider = reviewCounterUseCaseProvider;
        this.reviewFilterUseCaseProvider = reviewFilterUseCaseProvider;
        this.questionsCounterUseCaseProvider = questionsCounterUseCaseProvider;
        this.questionListUseCaseProvider = questionListUseCaseProvider;
        this.analyticsProvider = analyticsProvider;
        this.messageProvider = messageProvider;
        this.resourceProvider = resourceProvider;
        this.routerProvider = routerProvider;
        this.tabProvider = tabProvider;
        this.dialogProvider = dialogProvider;
        this.navigationProvider = navigationProvider;
        this.routerProvider2 = routerProvider2;
    }

    @Override
    public final Object get() {
        // Arguments are positional. routerProvider and routerProvider2 share a type, so swapping
        // them still compiles. Keep this order in step with the ReviewsAndQuestionsViewModel
        // constructor.
        FlowViewModel instance = new ReviewsAndQuestionsViewModel(
                routerProvider.get(),
                modelStateProvider.get(),
                stateFlowProvider.get(),
                counterStateProvider.get(),
                counterActionProvider.get(),
                filterProvider.get(),
                sortProvider.get(),
                pagingProvider.get(),
                reviewListUseCaseProvider.get(),
                reviewCounterUseCaseProvider.get(),
                reviewFilterUseCaseProvider.get(),
                questionsCounterUseCaseProvider.get(),
                questionListUseCaseProvider.get(),
                analyticsProvider.get(),
                messageProvider.get(),
                resourceProvider.get());
        // These four fields are set after the constructor returns, so the view model's constructor
        // sees them unset.
        instance.injectBase(tabProvider.get(), dialogProvider.get(), navigationProvider.get(), routerProvider2.get());
        return instance;
    }
}
