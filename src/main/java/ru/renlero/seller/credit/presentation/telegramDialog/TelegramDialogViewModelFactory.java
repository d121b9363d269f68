package ru.renlero.seller.credit.presentation.telegramDialog;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import app.reviews.state.SelectedReviewState;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;
import dagger.internal.Provider;
import ru.renlero.seller.reviewsAndQuestions.mediaPreview.presentation.ReviewMediaViewModel;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

/**
 * Builds the view model selected by id from six providers; a new instance on every get(). The
 * last four providers fill the base view model's session, auth state, listener registry and
 * router. Only the id the reviews and questions component asks for is wired (7: a review's photo
 * and video preview); any other id is a wiring fault.
 */
public final class TelegramDialogViewModelFactory implements Factory {
    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider authSessionProvider;
    public final Provider authStateHolderProvider;
    public final Provider listenerRegistryProvider;
    public final Provider routerProvider;

    public TelegramDialogViewModelFactory(Provider firstProvider, Provider secondProvider, Provider authSessionProvider,
            Provider authStateHolderProvider, Provider listenerRegistryProvider, Provider routerProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.authSessionProvider = authSessionProvider;
        this.authStateHolderProvider = authStateHolderProvider;
        this.listenerRegistryProvider = listenerRegistryProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 7: {
                ReviewMediaViewModel instance = new ReviewMediaViewModel((ScreenRouter) firstProvider.get(),
                        (SelectedReviewState) secondProvider.get());
                instance._screenAuthenticator = (AuthSession) authSessionProvider.get();
                instance._authStateRepository = (AuthStateHolder) authStateHolderProvider.get();
                instance.authObservable = (ListenerRegistry) listenerRegistryProvider.get();
                instance._screenRouter = (ScreenRouter) routerProvider.get();
                return instance;
            }
            default:
                throw new AssertionError(this.id);
        }
    }
}
