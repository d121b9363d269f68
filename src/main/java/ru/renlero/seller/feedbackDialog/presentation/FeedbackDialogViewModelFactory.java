package ru.renlero.seller.feedbackDialog.presentation;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;
import dagger.internal.Provider;
import ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.deleteAnswerDialog.presentation.DeleteAnswerViewModel;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

/**
 * Builds the view model selected by id from five providers; a new instance on every get(). The
 * last four providers fill the base view model's session, auth state, listener registry and
 * router. Only the id the reviews and questions component asks for is wired (3: the dialog that
 * confirms deleting an answer); any other id is a wiring fault.
 */
public final class FeedbackDialogViewModelFactory implements Factory {
    public final int id;
    public final Provider firstProvider;
    public final Provider authSessionProvider;
    public final Provider authStateHolderProvider;
    public final Provider listenerRegistryProvider;
    public final Provider routerProvider;

    public FeedbackDialogViewModelFactory(Provider firstProvider, Provider authSessionProvider,
            Provider authStateHolderProvider, Provider listenerRegistryProvider, Provider routerProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.authSessionProvider = authSessionProvider;
        this.authStateHolderProvider = authStateHolderProvider;
        this.listenerRegistryProvider = listenerRegistryProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 3: {
                DeleteAnswerViewModel instance = new DeleteAnswerViewModel((ScreenRouter) firstProvider.get());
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
