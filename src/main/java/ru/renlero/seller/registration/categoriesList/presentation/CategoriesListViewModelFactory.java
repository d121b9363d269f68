/*
 * Builds a new CategoryListViewModel on each get() for dependency injection. Four providers from
 * the caller feed its first four constructor arguments, a fifth not taken from the caller supplies
 * the FilterCategoriesUseCase, and four more set the FlowViewModel auth session, auth state,
 * listener registry and screen router fields after construction.
 */
package ru.renlero.seller.registration.categoriesList.presentation;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import component.CategoriesListComponent;
import dagger.internal.Factory;
import questions.mapping.FilterCategoriesUseCase;
import questions.FilterCategoriesUseCaseFactory;
import questions.mapping.QuestionRepositoryHolder;
import questions.mapping.ReviewRepositoryHolder;
import dagger.internal.Provider;
import presentation.registration.RegistrationCountryHolder;
import ru.renlero.android.messenger.blocks.alert.AlertProvider;
import ru.renlero.android.messenger.blocks.cell.CellProvider;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

public final class CategoriesListViewModelFactory implements Factory {
    public final Provider<ScreenRouter> routerProvider;
    public final Provider<ReviewRepositoryHolder> categoriesProvider;
    public final Provider<RegistrationCountryHolder> selectionProvider;
    public final Provider<QuestionRepositoryHolder> interactorProvider;
    /**
     * The only field not taken from a constructor parameter: it is always the shared
     * FilterCategoriesUseCaseFactory instance, so callers cannot substitute the use case through
     * this constructor.
     */
    public final Provider<FilterCategoriesUseCase> mapperProvider;
    public final Provider<AuthSession> viewStateProvider;
    public final Provider<AuthStateHolder> actionsProvider;
    public final Provider<ListenerRegistry> presenterProvider;
    public final Provider<ScreenRouter> secondaryRouterProvider;

    /**
     * Two parameters share the AlertProvider type but fill fields typed for
     * RegistrationCountryHolder and QuestionRepositoryHolder, so the order in which callers pass
     * them must match the field each is meant for.
     */
    public CategoriesListViewModelFactory(Provider routerProvider,
                                          CellProvider categoriesProvider,
                                          AlertProvider selectionProvider,
                                          AlertProvider interactorProvider,
                                          CategoriesListComponent.GetAuthSession viewStateProvider,
                                          CategoriesListComponent.GetAuthStateHolder actionsProvider,
                                          CategoriesListComponent.GetListenerRegistry presenterProvider,
                                          Provider secondaryRouterProvider) {
        FilterCategoriesUseCaseFactory mapperFactory = FilterCategoriesUseCaseFactory.InstanceHolder.INSTANCE;
        this.routerProvider = routerProvider;
        this.categoriesProvider = categoriesProvider;
        this.selectionProvider = selectionProvider;
        this.interactorProvider = interactorProvider;
        this.mapperProvider = mapperFactory;
        this.viewStateProvider = viewStateProvider;
        this.actionsProvider = actionsProvider;
        this.presenterProvider = presenterProvider;
        this.secondaryRouterProvider = secondaryRouterProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried left to right in argument order, mapperProvider last; the four
        // base fields below are assigned only after the constructor returns.
        FlowViewModel instance = new CategoryListViewModel(routerProvider.get(),
                categoriesProvider.get(), selectionProvider.get(),
                interactorProvider.get(), mapperProvider.get());
        instance.screenAuthenticator = viewStateProvider.get();
        instance.authStateRepository = actionsProvider.get();
        instance.authObservable = presenterProvider.get();
        instance.screenRouter = secondaryRouterProvider.get();
        return instance;
    }
}
