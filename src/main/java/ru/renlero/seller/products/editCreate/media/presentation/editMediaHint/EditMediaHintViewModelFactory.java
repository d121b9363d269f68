/*
 * Assembles an EditMediaHintViewModel on each get() call. Its constructor receives a ScreenRouter,
 * an ExternalRouter and a MediaView. Four more values are then assigned to fields of the new
 * object: the auth session, the auth state holder, the listener registry and a second screen
 * router. Each stored provider is called once per get().
 */
package ru.renlero.seller.products.editCreate.media.presentation.editMediaHint;

import dagger.internal.Factory;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import app.editcreate.MediaView;
import auth.state.AuthStateHolder;
import di.ProductEditCreateComponent;
import dagger.internal.Provider;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

public final class EditMediaHintViewModelFactory implements Factory {
    public final Provider<ScreenRouter> router;
    public final Provider<ExternalRouter> hintRouter;
    public final Provider<MediaView> hintProvider;
    public final Provider<AuthSession> screenAuthenticator;
    public final Provider<AuthStateHolder> authStateRepository;
    public final Provider<ListenerRegistry> authObservable;
    public final Provider<ScreenRouter> screenRouter;

    /**
     * Most parameters are ProductEditCreateComponent's nested provider classes held in
     * Provider-typed fields. The MediaView one arrives as a raw Provider, so its element type is
     * not checked here. The router and screenRouter fields both come from
     * NavigationRoutersProvider parameters but are passed separately.
     */
    public EditMediaHintViewModelFactory(ProductEditCreateComponent.NavigationRoutersProvider navigationRoutersProvider, ProductEditCreateComponent.NavigationRouterProvider navigationRouterProvider, Provider provider, ProductEditCreateComponent.AuthSessionProvider authSessionProvider, ProductEditCreateComponent.AuthStateHolderProvider authStateHolderProvider, ProductEditCreateComponent.ListenerRegistryProvider listenerRegistryProvider, ProductEditCreateComponent.NavigationRoutersProvider navigationRoutersProvider2) {
        this.router = navigationRoutersProvider;
        this.hintRouter = navigationRouterProvider;
        this.hintProvider = provider;
        this.screenAuthenticator = authSessionProvider;
        this.authStateRepository = authStateHolderProvider;
        this.authObservable = listenerRegistryProvider;
        this.screenRouter = navigationRoutersProvider2;
    }

    @Override
    public final Object get() {
        EditMediaHintViewModel editMediaHintViewModel = new EditMediaHintViewModel(this.router.get(), this.hintRouter.get(), this.hintProvider.get());
        // These assignments run after the constructor returns, so code inside the view model's
        // constructor sees them unset.
        editMediaHintViewModel.authSession = this.screenAuthenticator.get();
        editMediaHintViewModel.authStateHolder = this.authStateRepository.get();
        editMediaHintViewModel.listenerRegistry = this.authObservable.get();
        editMediaHintViewModel.screenRouter = this.screenRouter.get();
        return editMediaHintViewModel;
    }
}
