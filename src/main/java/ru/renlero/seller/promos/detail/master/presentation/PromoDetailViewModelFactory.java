/*
 * Builds one of three screen view models for dependency injection, chosen by the fixed id given at
 * construction. The same eleven raw providers serve every case by position: the first seven feed
 * the chosen view model's constructor, each cast to whatever type that case expects, and the last
 * four fill the same four FlowViewModel fields in every case. Each get() returns a new instance
 * and calls every provider's get() exactly once, constructor arguments first and then the four
 * fields.
 */
package ru.renlero.seller.promos.detail.master.presentation;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;
import dialog.SetCommonInfoDialogDataUseCase;
import pagination.PaginationReducer;
import promos.detail.PromoDetailHolder;
import dagger.internal.Provider;
import supplies.cache.SuppliesCacheHolder;
import dialog.twobuttons.TwoButtonsDialogListener;
import ru.renlero.seller.promos.detail.master.domain.usecase.DeactivatePromoProductUseCase;
import ru.renlero.seller.promos.detail.master.domain.usecase.GetPromoDetailUseCase;
import ru.renlero.seller.promos.detail.master.domain.usecase.LoadPromoDetailUseCase;
import ru.renlero.seller.promos.detail.master.domain.usecase.LoadPromoProductsUseCase;
import ru.renlero.seller.promos.editing.master.domain.usecase.GetPromoProductUseCase;
import ru.renlero.seller.promos.editing.master.domain.usecase.PromoRepositoryHolder;
import ru.renlero.seller.promos.editing.master.domain.usecase.PromoRepositoryWrapper;
import ru.renlero.seller.promos.editing.master.presentation.EditPromoProductViewModel;
import ru.renlero.seller.returns.common.data.ReturnCache;
import ru.renlero.seller.returns.detail.common.domain.HelpLinkResolver;
import ru.renlero.seller.returns.detail.common.domain.MoneyMapper;
import ru.renlero.seller.returns.detail.common.domain.SendReturnDetailActionUseCase;
import ru.renlero.seller.returns.detail.dalreMex.presentation.DalreMexViewModel;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

public final class PromoDetailViewModelFactory implements Factory {
    // Selects which view model get() builds
    public final int id;
    /**
     * Raw Provider, so nothing checks at compile time what it yields; as first constructor
     * argument it must supply a LoadPromoDetailUseCase when id is 0, a ScreenRouter when 1, and a
     * SuppliesCacheHolder otherwise, and a mismatch surfaces as ClassCastException in get().
     */
    public final Provider useCaseProvider;
    /**
     * Like useCaseProvider, this and the next five fields are positional constructor arguments
     * whose required type changes with id; for example this one must yield a
     * LoadPromoProductsUseCase for 0, a PromoRepositoryWrapper for 1 and an ExternalRouter
     * otherwise.
     */
    public final Provider loadProductsProvider;
    public final Provider deactivateProductProvider;
    public final Provider detailUseCaseProvider;
    public final Provider interactorProvider;
    public final Provider analyticsProvider;
    public final Provider routerProvider;
    /**
     * This and the following three providers are never constructor arguments; in every case they
     * are read after construction and stored into screenAuthenticator, authStateRepository,
     * authObservable and screenRouter, in that order.
     */
    public final Provider viewStateProvider;
    public final Provider presenterProvider;
    public final Provider secondaryRouterProvider;
    public final Provider tertiaryRouterProvider;

    /**
     * Parameter order matters: id comes last, and the providers are given in the order they are
     * consumed, constructor arguments one to seven and then the four FlowViewModel fields, so
     * swapping two is caught only by a cast failing in get(), if at all.
     */
    public PromoDetailViewModelFactory(Provider useCaseProvider,
                                       Provider loadProductsProvider,
                                       Provider deactivateProductProvider,
                                       Provider detailUseCaseProvider,
                                       Provider interactorProvider,
                                       Provider analyticsProvider,
                                       Provider routerProvider,
                                       Provider viewStateProvider,
                                       Provider presenterProvider,
                                       Provider secondaryRouterProvider,
                                       Provider tertiaryRouterProvider,
                                       int id) {
        this.id = id;
        this.useCaseProvider = useCaseProvider;
        this.loadProductsProvider = loadProductsProvider;
        this.deactivateProductProvider = deactivateProductProvider;
        this.detailUseCaseProvider = detailUseCaseProvider;
        this.interactorProvider = interactorProvider;
        this.analyticsProvider = analyticsProvider;
        this.routerProvider = routerProvider;
        this.viewStateProvider = viewStateProvider;
        this.presenterProvider = presenterProvider;
        this.secondaryRouterProvider = secondaryRouterProvider;
        this.tertiaryRouterProvider = tertiaryRouterProvider;
    }

    /**
     * Never caches: each call builds a new view model and draws fresh values from all eleven
     * providers, so any sharing of dependencies depends on what the providers themselves return.
     */
    @Override
    public final Object get() {
        // 0 builds PromoDetailViewModel and 1 builds EditPromoProductViewModel. Every other value,
        // negatives included, builds DalreMexViewModel, so a mistyped id silently yields the
        // visual layout screen.
        switch (id) {
            case 0: {
                // Arguments are evaluated left to right, so useCaseProvider is queried first; a
                // ClassCastException from any cast aborts the build before any later provider is
                // asked.
                FlowViewModel instance = new PromoDetailViewModel((LoadPromoDetailUseCase) useCaseProvider.get(),
                        (LoadPromoProductsUseCase) loadProductsProvider.get(),
                        (DeactivatePromoProductUseCase) deactivateProductProvider.get(),
                        (GetPromoDetailUseCase) detailUseCaseProvider.get(),
                        (PromoDetailHolder) interactorProvider.get(),
                        (PaginationReducer) analyticsProvider.get(),
                        (ScreenRouter) routerProvider.get());
                // Assigned after the constructor returns, so the view model's constructor cannot
                // see the values these four providers supply.
                instance.screenAuthenticator = (AuthSession) viewStateProvider.get();
                instance.authStateRepository = (AuthStateHolder) presenterProvider.get();
                instance.authObservable = (ListenerRegistry) secondaryRouterProvider.get();
                instance.screenRouter = (ScreenRouter) tertiaryRouterProvider.get();
                return instance;
            }
            case 1: {
                // For id 1 the ScreenRouter comes from useCaseProvider and
                // DeactivatePromoProductUseCase from detailUseCaseProvider, one position later
                // than in case 0.
                FlowViewModel instance = new EditPromoProductViewModel((ScreenRouter) useCaseProvider.get(),
                        (PromoRepositoryWrapper) loadProductsProvider.get(),
                        (GetPromoProductUseCase) deactivateProductProvider.get(),
                        (DeactivatePromoProductUseCase) detailUseCaseProvider.get(),
                        (PromoRepositoryHolder) interactorProvider.get(),
                        (SetCommonInfoDialogDataUseCase) analyticsProvider.get(),
                        (TwoButtonsDialogListener) routerProvider.get());
                instance.screenAuthenticator = (AuthSession) viewStateProvider.get();
                instance.authStateRepository = (AuthStateHolder) presenterProvider.get();
                instance.authObservable = (ListenerRegistry) secondaryRouterProvider.get();
                instance.screenRouter = (ScreenRouter) tertiaryRouterProvider.get();
                return instance;
            }
            default: {
                // Here ScreenRouter comes from deactivateProductProvider, the third position,
                // whereas case 0 takes it from the seventh and case 1 from the first;
                // ExternalRouter comes from the second.
                FlowViewModel instance = new DalreMexViewModel((SuppliesCacheHolder) useCaseProvider.get(),
                        (ExternalRouter) loadProductsProvider.get(),
                        (ScreenRouter) deactivateProductProvider.get(),
                        (SendReturnDetailActionUseCase) detailUseCaseProvider.get(),
                        (ReturnCache) interactorProvider.get(),
                        (MoneyMapper) analyticsProvider.get(),
                        (HelpLinkResolver) routerProvider.get());
                instance.screenAuthenticator = (AuthSession) viewStateProvider.get();
                instance.authStateRepository = (AuthStateHolder) presenterProvider.get();
                instance.authObservable = (ListenerRegistry) secondaryRouterProvider.get();
                // tertiaryRouterProvider supplies the base-class screenRouter in every case,
                // separately from whichever provider feeds the constructor's ScreenRouter.
                instance.screenRouter = (ScreenRouter) tertiaryRouterProvider.get();
                return instance;
            }
        }
    }
}
