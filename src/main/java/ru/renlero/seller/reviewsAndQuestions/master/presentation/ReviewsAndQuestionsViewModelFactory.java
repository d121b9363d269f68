/*
 * Builds a new ReviewsAndQuestionsViewModel on each get() call and returns it as a plain Object.
 * Sixteen provider values go to the view model's constructor. Four more are then handed to
 * injectBase on the finished instance. Eighteen providers come from the caller. The two pagination
 * reducer providers are not passed in; both are bound to the shared PaginationReducerFactory
 * singleton. Every get() call asks every provider for a value once, except that singleton, which
 * is asked twice.
 */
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

public final class ReviewsAndQuestionsViewModelFactory implements Factory {

    /**
     * Supplies the review-item reducer, the second constructor argument in get(). It is fixed to
     * the reducer factory singleton instead of coming from the caller.
     */
    public final dagger.internal.Provider<PaginationReducer<ReviewItem>> modelStateProvider;

    /**
     * Holds the same provider object as modelStateProvider, viewed through the question-item type.
     * The cast through the raw Provider type lets that one instance fill both generic slots.
     */
    public final dagger.internal.Provider<PaginationReducer<QuestionItem>> stateFlowProvider;

    public final dagger.internal.Provider<SetReviewStatusUseCase> counterStateProvider;

    public final dagger.internal.Provider<SetReviewStarsUseCase> counterActionProvider;

    public final dagger.internal.Provider<GetReviewSortTypeUseCase> filterProvider;

    public final dagger.internal.Provider<GetReviewStarsUseCase> sortProvider;

    public final dagger.internal.Provider<GetReviewStatusUseCase> pagingProvider;

    public final dagger.internal.Provider<GetReviewListUseCase> reviewListUseCaseProvider;

    public final dagger.internal.Provider<GetReviewCounterUseCase> reviewCounterUseCaseProvider;

    public final dagger.internal.Provider<ReviewsRepositoryHolder> reviewFilterUseCaseProvider;

    public final dagger.internal.Provider<GetQuestionsCounterUseCase> questionsCounterUseCaseProvider;

    public final dagger.internal.Provider<GetQuestionListUseCase> questionListUseCaseProvider;

    public final dagger.internal.Provider<GetQuestionStatusUseCase> analyticsProvider;

    public final dagger.internal.Provider<SetQuestionStatusUseCase> messageProvider;

    public final dagger.internal.Provider<MarkQuestionAsSeenUseCase> resourceProvider;

    /**
     * Feeds the view model constructor as its first argument.
     */
    public final dagger.internal.Provider<ScreenRouter> routerProvider;

    public final dagger.internal.Provider<AuthSession> tabProvider;

    public final dagger.internal.Provider<AuthStateHolder> dialogProvider;

    public final dagger.internal.Provider<ListenerRegistry> navigationProvider;

    /**
     * A second provider of the same type as routerProvider, read only for the injectBase call
     * after construction.
     */
    public final dagger.internal.Provider<ScreenRouter> routerProvider2;

    /**
     * Callers must pass the providers in exactly this order. Every parameter type but ScreenRouter
     * appears once, so a swap of the others does not compile. A swap of routerProvider and
     * routerProvider2 still compiles, because the two share a type.
     */
    public ReviewsAndQuestionsViewModelFactory(
                dagger.internal.Provider<ScreenRouter> routerProvider,
                dagger.internal.Provider<SetReviewStatusUseCase> counterStateProvider,
                dagger.internal.Provider<SetReviewStarsUseCase> counterActionProvider,
                dagger.internal.Provider<GetReviewSortTypeUseCase> filterProvider,
                dagger.internal.Provider<GetReviewStarsUseCase> sortProvider,
                dagger.internal.Provider<GetReviewStatusUseCase> pagingProvider,
                dagger.internal.Provider<GetReviewListUseCase> reviewListUseCaseProvider,
                dagger.internal.Provider<GetReviewCounterUseCase> reviewCounterUseCaseProvider,
                dagger.internal.Provider<ReviewsRepositoryHolder> reviewFilterUseCaseProvider,
                dagger.internal.Provider<GetQuestionsCounterUseCase> questionsCounterUseCaseProvider,
                dagger.internal.Provider<GetQuestionListUseCase> questionListUseCaseProvider,
                dagger.internal.Provider<GetQuestionStatusUseCase> analyticsProvider,
                dagger.internal.Provider<SetQuestionStatusUseCase> messageProvider,
                dagger.internal.Provider<MarkQuestionAsSeenUseCase> resourceProvider,
                dagger.internal.Provider<AuthSession> tabProvider,
                dagger.internal.Provider<AuthStateHolder> dialogProvider,
                dagger.internal.Provider<ListenerRegistry> navigationProvider,
                dagger.internal.Provider<ScreenRouter> routerProvider2) {
        // Any separation between the review reducer and the question reducer depends on what that
        // singleton's get() returns on each call. This factory asks it once for each item type.
        this.modelStateProvider = PaginationReducerFactory.InstanceHolder.INSTANCE;
        // The same reducer factory serves both item types.
        this.stateFlowProvider = (dagger.internal.Provider<PaginationReducer<QuestionItem>>) (dagger.internal.Provider) this.modelStateProvider;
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

    /**
     * Java evaluates the arguments left to right, so the providers are queried in
     * constructor-argument order. Each call builds a distinct view model with fresh provider
     * values.
     */
    @Override
    public final Object get() {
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
        // Values from these four providers reach the instance only after its constructor has run.
        // This call takes routerProvider2, while routerProvider fed the constructor.
        instance.injectBase(tabProvider.get(), dialogProvider.get(), navigationProvider.get(), routerProvider2.get());
        return instance;
    }
}
