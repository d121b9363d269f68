/*
 * Builds the question detail view model from Dagger providers. The constructor arguments come
 * first, then four base class fields are set on the finished instance. Each provider value is cast
 * to the type its slot expects, so a provider bound to the wrong type fails with
 * ClassCastException when get() runs, not when the factory is made.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import app.reviews.MarkQuestionAsSeenUseCase;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;
import dagger.internal.Provider;
import pagination.PaginationReducer;
import pagination.PaginationReducerFactory;
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.domain.usecases.GetQuestionAnswersUseCase;
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.domain.usecases.GetQuestionDetailInfoUseCase;
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.domain.usecases.QuestionsRepositoryHolder;
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.domain.usecases.SendAnswerUseCase;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

/**
 * Dagger factory for QuestionDetailViewModel. Every get() builds a new view model and calls get()
 * once on each provider, in the order of the argument list; the answers' pagination reducer is
 * fixed to the shared reducer factory. The last four providers fill the base view model's session,
 * auth state, listener registry and router.
 */
public final class QuestionDetailViewModelFactory implements Factory {
    /**
     * The class has twelve fields but only eleven constructor parameters; paginatorProvider is the
     * one field not passed in.
     */
    public final Provider screenRouterProvider;
    public final Provider appRouterProvider;
    public final Provider paginatorProvider;
    public final Provider getQuestionDetailInfoUseCaseProvider;
    public final Provider getQuestionAnswersUseCaseProvider;
    /**
     * Its value fills the QuestionsRepositoryHolder argument.
     */
    public final Provider deleteSellerAnswerUseCaseProvider;
    public final Provider sendAnswerUseCaseProvider;
    public final Provider markQuestionAsSeenUseCaseProvider;
    public final Provider authSessionProvider;
    public final Provider authStateHolderProvider;
    public final Provider listenerRegistryProvider;
    public final Provider routerProvider;

    /**
     * Takes the providers in the same order as the fields they fill, with the reducer left out.
     */
    public QuestionDetailViewModelFactory(Provider screenRouterProvider, Provider appRouterProvider,
            Provider getQuestionDetailInfoUseCaseProvider, Provider getQuestionAnswersUseCaseProvider,
            Provider deleteSellerAnswerUseCaseProvider, Provider sendAnswerUseCaseProvider,
            Provider markQuestionAsSeenUseCaseProvider, Provider authSessionProvider, Provider authStateHolderProvider,
            Provider listenerRegistryProvider, Provider routerProvider) {
        this.screenRouterProvider = screenRouterProvider;
        this.appRouterProvider = appRouterProvider;
        // Bound to the reducer factory's held instance rather than to a caller's provider, so
        // every get() asks that factory for the reducer.
        this.paginatorProvider = PaginationReducerFactory.InstanceHolder.INSTANCE;
        this.getQuestionDetailInfoUseCaseProvider = getQuestionDetailInfoUseCaseProvider;
        this.getQuestionAnswersUseCaseProvider = getQuestionAnswersUseCaseProvider;
        this.deleteSellerAnswerUseCaseProvider = deleteSellerAnswerUseCaseProvider;
        this.sendAnswerUseCaseProvider = sendAnswerUseCaseProvider;
        this.markQuestionAsSeenUseCaseProvider = markQuestionAsSeenUseCaseProvider;
        this.authSessionProvider = authSessionProvider;
        this.authStateHolderProvider = authStateHolderProvider;
        this.listenerRegistryProvider = listenerRegistryProvider;
        this.routerProvider = routerProvider;
    }

    /**
     * Each call makes a fresh view model; no instance is cached here.
     */
    @Override
    public final Object get() {
        // The eight arguments go in the constructor's parameter order, and each cast picks the
        // expected type for its slot.
        QuestionDetailViewModel instance = new QuestionDetailViewModel(
                (ScreenRouter) screenRouterProvider.get(),
                (ExternalRouter) appRouterProvider.get(),
                (PaginationReducer) paginatorProvider.get(),
                (GetQuestionDetailInfoUseCase) getQuestionDetailInfoUseCaseProvider.get(),
                (GetQuestionAnswersUseCase) getQuestionAnswersUseCaseProvider.get(),
                (QuestionsRepositoryHolder) deleteSellerAnswerUseCaseProvider.get(),
                (SendAnswerUseCase) sendAnswerUseCaseProvider.get(),
                (MarkQuestionAsSeenUseCase) markQuestionAsSeenUseCaseProvider.get());
        // These four are set only after the constructor returns, so nothing in the constructor
        // sees values set by this factory.
        instance._screenAuthenticator = (AuthSession) authSessionProvider.get();
        instance._authStateRepository = (AuthStateHolder) authStateHolderProvider.get();
        instance.authObservable = (ListenerRegistry) listenerRegistryProvider.get();
        // A second ScreenRouter from its own provider, apart from the one passed to the
        // constructor. Whether both are one object depends on the bindings.
        instance._screenRouter = (ScreenRouter) routerProvider.get();
        return instance;
    }
}
