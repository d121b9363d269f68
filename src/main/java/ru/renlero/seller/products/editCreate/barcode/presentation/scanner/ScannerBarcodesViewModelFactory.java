/*
 * Assembles a ScannerBarcodesViewModel on each get() call from seven stored providers. Three of
 * them feed the constructor: the scanner, the first screen router and the permission requester.
 * The other four are written into the new object's fields afterwards, so those fields are still
 * unset while the constructor runs.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.scanner;

import dagger.internal.Factory;
import permissions.PermissionRequester;
import dagger.internal.Provider;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import ru.renlero.seller_app.core.scanner.domain.ScannerPlaceholder;

public final class ScannerBarcodesViewModelFactory implements Factory {
    public final Provider<ScannerPlaceholder> scanner;
    public final Provider<ScreenRouter> router;
    public final Provider<PermissionRequester> resourceProvider;
    public final Provider<AuthSession> errorHandler;
    public final Provider<AuthStateHolder> loadingProvider;
    public final Provider<ListenerRegistry> messageProvider;
    public final Provider<ScreenRouter> routerProvider;

    /**
     * Parameters are stored in declaration order. The two ScreenRouter providers stay separate:
     * the first feeds the constructor and the second the _screenRouter field.
     */
    public ScannerBarcodesViewModelFactory(Provider<ScannerPlaceholder> scannerPlaceholder, Provider<ScreenRouter> screenRouter, Provider<PermissionRequester> permissionRequester, Provider<AuthSession> authenticationProvider, Provider<AuthStateHolder> userAuthStateProvider, Provider<ListenerRegistry> messageSourceProvider, Provider<ScreenRouter> screenRouterProvider) {
        this.scanner = scannerPlaceholder;
        this.router = screenRouter;
        this.resourceProvider = permissionRequester;
        this.errorHandler = authenticationProvider;
        this.loadingProvider = userAuthStateProvider;
        this.messageProvider = messageSourceProvider;
        this.routerProvider = screenRouterProvider;
    }

    @Override
    public final Object get() {
        ScannerBarcodesViewModel scannerBarcodesViewModel = new ScannerBarcodesViewModel(this.scanner.get(), this.router.get(), this.resourceProvider.get());
        // Go by type, not name: errorHandler yields the AuthSession, loadingProvider the
        // AuthStateHolder and messageProvider the ListenerRegistry.
        scannerBarcodesViewModel._screenAuthenticator = this.errorHandler.get();
        scannerBarcodesViewModel._authStateRepository = this.loadingProvider.get();
        scannerBarcodesViewModel.authObservable = this.messageProvider.get();
        scannerBarcodesViewModel._screenRouter = this.routerProvider.get();
        return scannerBarcodesViewModel;
    }
}
