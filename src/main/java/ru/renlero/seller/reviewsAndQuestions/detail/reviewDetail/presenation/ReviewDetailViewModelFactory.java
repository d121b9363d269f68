/*
 * Creates review detail view models for Dagger. The first eight providers give the constructor
 * arguments, and the rest give four base class fields. Every provider value is cast to its slot's
 * type, so a mismatched binding throws ClassCastException at get() time. Nothing is cached, so
 * each call yields a separate instance.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import app.reviews.state.SelectedReviewState;
import app.webview.SetWebViewDataUseCase;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;
import dagger.internal.Provider;
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.domain.usecase.GetReviewCommentItemsUseCase;
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.domain.usecase.GetReviewDetailsUseCase;
import ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.domain.usecase.ReviewRepositoryHolder;
import ru.renlero.seller.reviewsAndQuestions.master.domain.usecases.ReviewsRepositoryHolder;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

/**
 * Dagger factory for ReviewDetailViewModel. Every get() builds a new view model and calls get()
 * once on each provider, in the order of the argument list; the last four fill the base view
 * model's session, auth state, listener registry and router.
 */
public final class ReviewDetailViewModelFactory implements Factory {
    /**
     * The fields keep the constructor's parameter order, and the caller passes in every one of
     * them.
     */
    public final Provider getReviewDetailsUseCaseProvider;
    public final Provider getReviewCommentsUseCaseProvider;
    public final Provider selectedReviewStateProvider;
    /**
     * Its value fills the ReviewsRepositoryHolder argument.
     */
    public final Provider changeReviewStatusUseCaseProvider;
    /**
     * Its value fills the ReviewRepositoryHolder argument, a type that differs from the one above
     * by one letter.
     */
    public final Provider createReviewCommentUseCaseProvider;
    public final Provider screenRouterProvider;
    public final Provider appRouterProvider;
    public final Provider setWebViewDataUseCaseProvider;
    public final Provider authSessionProvider;
    public final Provider authStateHolderProvider;
    public final Provider listenerRegistryProvider;
    public final Provider routerProvider;

    /**
     * Stores each provider as given. No provider is called here, so nothing is built until get().
     */
    public ReviewDetailViewModelFactory(Provider getReviewDetailsUseCaseProvider, Provider getReviewCommentsUseCaseProvider,
            Provider selectedReviewStateProvider, Provider changeReviewStatusUseCaseProvider,
            Provider createReviewCommentUseCaseProvider, Provider screenRouterProvider, Provider appRouterProvider,
            Provider setWebViewDataUseCaseProvider, Provider authSessionProvider, Provider authStateHolderProvider,
            Provider listenerRegistryProvider, Provider routerProvider) {
        this.getReviewDetailsUseCaseProvider = getReviewDetailsUseCaseProvider;
        this.getReviewCommentsUseCaseProvider = getReviewCommentsUseCaseProvider;
        this.selectedReviewStateProvider = selectedReviewStateProvider;
        this.changeReviewStatusUseCaseProvider = changeReviewStatusUseCaseProvider;
        this.createReviewCommentUseCaseProvider = createReviewCommentUseCaseProvider;
        this.screenRouterProvider = screenRouterProvider;
        this.appRouterProvider = appRouterProvider;
        this.setWebViewDataUseCaseProvider = setWebViewDataUseCaseProvider;
        this.authSessionProvider = authSessionProvider;
        this.authStateHolderProvider = authStateHolderProvider;
        this.listenerRegistryProvider = listenerRegistryProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final Object get() {
        // The argument order follows the constructor: the two use cases, the selected review
        // state, the two repository holders, both routers, then the web view data use case.
        ReviewDetailViewModel instance = new ReviewDetailViewModel(
                (GetReviewDetailsUseCase) getReviewDetailsUseCaseProvider.get(),
                (GetReviewCommentItemsUseCase) getReviewCommentsUseCaseProvider.get(),
                (SelectedReviewState) selectedReviewStateProvider.get(),
                (ReviewsRepositoryHolder) changeReviewStatusUseCaseProvider.get(),
                (ReviewRepositoryHolder) createReviewCommentUseCaseProvider.get(),
                (ScreenRouter) screenRouterProvider.get(),
                (ExternalRouter) appRouterProvider.get(),
                (SetWebViewDataUseCase) setWebViewDataUseCaseProvider.get());
        // Assigned on the finished instance, so the constructor runs before this factory sets
        // these four.
        instance._screenAuthenticator = (AuthSession) authSessionProvider.get();
        instance._authStateRepository = (AuthStateHolder) authStateHolderProvider.get();
        instance.authObservable = (ListenerRegistry) listenerRegistryProvider.get();
        // Comes from routerProvider, apart from the ScreenRouter that screenRouterProvider gave
        // the constructor.
        instance._screenRouter = (ScreenRouter) routerProvider.get();
        return instance;
    }
}
