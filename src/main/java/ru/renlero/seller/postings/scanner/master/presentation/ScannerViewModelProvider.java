/*
 * Assembles a new ScannerViewModel on each get(). Four providers supply the constructor arguments
 * for barcode detection, posting status lookup, loading today's postings and routing. Four more
 * then fill the auth and root-router fields. The constructor accepts specific provider classes but
 * stores them as typed providers, so get() needs no casts.
 */
package ru.renlero.seller.postings.scanner.master.presentation;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;
import ru.renlero.android.messenger.framework.data.FrameworkDataFactory;
import ru.renlero.android.messenger.framework.data.remote.mapper.RemoteMapperFactory;
import ru.renlero.seller.postings.scanner.master.domain.DetectBarcodeOnFrameUseCase;
import ru.renlero.seller.postings.scanner.master.domain.GetPostingStatusByBarcodeUseCase;
import ru.renlero.seller.postings.scanner.master.domain.LoadTodayPostingsInfoUseCase;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import scannerdi.ScannerComponent;

public final class ScannerViewModelProvider implements Factory {
    public final dagger.internal.Provider<DetectBarcodeOnFrameUseCase> detectBarcodeUseCaseProvider;
    public final dagger.internal.Provider<ScreenRouter> routerProvider;
    public final dagger.internal.Provider<LoadTodayPostingsInfoUseCase> loadTodayPostingsUseCaseProvider;
    public final dagger.internal.Provider<GetPostingStatusByBarcodeUseCase> postingStatusUseCaseProvider;
    public final dagger.internal.Provider<AuthSession> uiEventsProvider;

    public final dagger.internal.Provider<AuthStateHolder> errorProvider;

    public final dagger.internal.Provider<ListenerRegistry> analyticsProvider;

    public final dagger.internal.Provider<ScreenRouter> rootRouterProvider;

    /**
     * Parameter order differs from the view model's argument order. The second parameter, a
     * RemoteMapperFactory, becomes the status use case provider, and the third, a
     * FrameworkDataFactory, becomes the today-postings provider. get() then passes them as detect,
     * status, today, router. The first parameter is raw, so a wrong element type only shows up as
     * a ClassCastException in get().
     */
    public ScannerViewModelProvider(dagger.internal.Provider detectBarcodeUseCaseProvider, RemoteMapperFactory postingStatusUseCaseProvider, FrameworkDataFactory loadTodayPostingsUseCaseProvider, ScannerComponent.ScreenRouterProvider routerProvider, ScannerComponent.AuthSessionProvider uiEventsProvider, ScannerComponent.AuthStateHolderProvider errorProvider, ScannerComponent.ListenerRegistryProvider analyticsProvider, ScannerComponent.ScreenRouterProvider rootRouterProvider) {
        this.detectBarcodeUseCaseProvider = detectBarcodeUseCaseProvider;
        this.postingStatusUseCaseProvider = postingStatusUseCaseProvider;
        this.loadTodayPostingsUseCaseProvider = loadTodayPostingsUseCaseProvider;
        this.routerProvider = routerProvider;
        this.uiEventsProvider = uiEventsProvider;
        this.errorProvider = errorProvider;
        this.analyticsProvider = analyticsProvider;
        this.rootRouterProvider = rootRouterProvider;
    }

    @Override
    public Object get() {
        ScannerViewModel scannerViewModel = new ScannerViewModel(this.detectBarcodeUseCaseProvider.get(), this.postingStatusUseCaseProvider.get(), this.loadTodayPostingsUseCaseProvider.get(), this.routerProvider.get());
        // Field injection happens after the constructor, so these four values are unset while the
        // view model is being constructed.
        scannerViewModel.screenAuthenticator = this.uiEventsProvider.get();
        scannerViewModel.authStateRepository = this.errorProvider.get();
        scannerViewModel.authObservable = this.analyticsProvider.get();
        scannerViewModel.screenRouter = this.rootRouterProvider.get();
        return scannerViewModel;
    }
}
