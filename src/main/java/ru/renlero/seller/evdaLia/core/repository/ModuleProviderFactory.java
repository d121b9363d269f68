package ru.renlero.seller.evdaLia.core.repository;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import app.reviews.GetQuestionStatusUseCase;
import app.reviews.SetQuestionStatusUseCase;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;
import dagger.internal.Provider;
import ru.renlero.seller.reviewsAndQuestions.filter.questionsFilter.presentation.QuestionsFilterViewModel;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

/**
 * Builds the view model selected by id from seven providers; a new instance on every get(). The
 * last four providers fill the base view model's session, auth state, listener registry and
 * router. Only the id the reviews and questions component asks for is wired (5: the question
 * status filter); any other id is a wiring fault.
 */
public final class ModuleProviderFactory implements Factory {
    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider authSessionProvider;
    public final Provider authStateHolderProvider;
    public final Provider listenerRegistryProvider;
    public final Provider routerProvider;

    public ModuleProviderFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider,
            Provider authSessionProvider, Provider authStateHolderProvider, Provider listenerRegistryProvider,
            Provider routerProvider, int id) {
        this.id = id;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.authSessionProvider = authSessionProvider;
        this.authStateHolderProvider = authStateHolderProvider;
        this.listenerRegistryProvider = listenerRegistryProvider;
        this.routerProvider = routerProvider;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 5: {
                QuestionsFilterViewModel instance = new QuestionsFilterViewModel((ScreenRouter) firstProvider.get(),
                        (GetQuestionStatusUseCase) secondProvider.get(), (SetQuestionStatusUseCase) thirdProvider.get());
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
