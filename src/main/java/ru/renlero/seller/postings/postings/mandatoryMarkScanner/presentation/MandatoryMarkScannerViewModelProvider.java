/*
 * Builds one of two view models on each get() call, chosen by the variant fixed at construction. A
 * variant of 0 gives a ScannerDatamatrixViewModel, and any other value gives a
 * RequisitesFirstStepViewModel. Both branches read the same eleven providers. The first seven feed
 * the constructor, each cast to a type that depends on the branch. The last four are always set as
 * fields after the constructor has run.
 */
package ru.renlero.seller.postings.postings.mandatoryMarkScanner.presentation;

import dagger.internal.Factory;
import permissions.PermissionRequester;
import postings.scanner.BarcodeDetectorHolder;
import postings.scanner.MandatoryMarksCache;
import postings.scanner.MandatoryMarksHolder;
import registration.state.RegistrationApplicationHolder;
import registration2.RegistrationHolder;
import ru.renlero.seller.postings.postings.common.data.SearchStorage;
import ru.renlero.seller.registration2.requisities.firstStep.master.domain.GetRegistrationApplicationUseCase;
import ru.renlero.seller.registration2.requisities.firstStep.master.domain.SaveRequisitesFirstStepDataUseCase;
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.RequisitesFirstStepViewModel;
import ru.renlero.seller.registration2.requisities.firstStep.master.presentation.validation.RequisitesFirstStepValidationDelegateImpl;
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;

public final class MandatoryMarkScannerViewModelProvider implements Factory {
    // Selects which view model this shared factory builds
    public final int variant;
    /**
     * What each provider must supply depends on the variant. For example, navigationRouterProvider
     * is cast to ExternalRouter when the variant is 0 and to ScreenRouter otherwise, and
     * sessionProvider is cast to PermissionRequester or SaveRequisitesFirstStepDataUseCase.
     */
    public final dagger.internal.Provider analyticsProvider;
    public final dagger.internal.Provider errorProvider;
    public final dagger.internal.Provider flowRouterProvider;
    public final dagger.internal.Provider navigationRouterProvider;
    public final dagger.internal.Provider postingsRepositoryProvider;
    public final dagger.internal.Provider rootRouterProvider;
    public final dagger.internal.Provider scanConfigProvider;
    public final dagger.internal.Provider scanResultProvider;
    public final dagger.internal.Provider sessionProvider;
    public final dagger.internal.Provider trackerProvider;
    public final dagger.internal.Provider uiEventsProvider;

    /**
     * Arguments bind by position: the first fills navigationRouterProvider, the seventh
     * postingsRepositoryProvider and the eleventh rootRouterProvider. The trailing int selects the
     * variant. Swapping two providers whose values have different types still compiles, but the
     * mismatched cast in get() then throws a ClassCastException.
     */
    public MandatoryMarkScannerViewModelProvider(dagger.internal.Provider provider, dagger.internal.Provider provider2, dagger.internal.Provider provider3, dagger.internal.Provider provider4, dagger.internal.Provider provider5, dagger.internal.Provider provider6, dagger.internal.Provider provider7, dagger.internal.Provider provider8, dagger.internal.Provider provider9, dagger.internal.Provider provider10, dagger.internal.Provider provider11, int i) {
        this.variant = i;
        this.navigationRouterProvider = provider;
        this.flowRouterProvider = provider2;
        this.scanConfigProvider = provider3;
        this.sessionProvider = provider4;
        this.trackerProvider = provider5;
        this.scanResultProvider = provider6;
        this.postingsRepositoryProvider = provider7;
        this.uiEventsProvider = provider8;
        this.errorProvider = provider9;
        this.analyticsProvider = provider10;
        this.rootRouterProvider = provider11;
    }

    @Override
    public final Object get() {
        // Only 0 is matched explicitly, so every other value, including negative ones, falls
        // through to the default branch.
        switch (this.variant) {
            case 0:
                // The constructor is fed in the order navigation, flow, scanConfig, session,
                // tracker, scanResult, postingsRepository, and each call here creates a new
                // ScannerDatamatrixViewModel.
                ScannerDatamatrixViewModel scannerDatamatrixViewModel = new ScannerDatamatrixViewModel((ExternalRouter) this.navigationRouterProvider.get(), (ScreenRouter) this.flowRouterProvider.get(), (BarcodeDetectorHolder) this.scanConfigProvider.get(), (PermissionRequester) this.sessionProvider.get(), (MandatoryMarksHolder) this.trackerProvider.get(), (MandatoryMarksCache) this.scanResultProvider.get(), (SearchStorage) this.postingsRepositoryProvider.get());
                // These four dependencies are assigned only after the constructor returns, so they
                // are still null while the view model's constructor body runs.
                scannerDatamatrixViewModel.screenAuthenticator = (AuthSession) this.uiEventsProvider.get();
                scannerDatamatrixViewModel.authStateRepository = (AuthStateHolder) this.errorProvider.get();
                scannerDatamatrixViewModel.authObservable = (ListenerRegistry) this.analyticsProvider.get();
                scannerDatamatrixViewModel.screenRouter = (ScreenRouter) this.rootRouterProvider.get();
                return scannerDatamatrixViewModel;
            default:
                // The same seven providers are read in the same order but cast to registration
                // types; for example, flowRouterProvider must now yield a
                // GetRegistrationApplicationUseCase.
                RequisitesFirstStepViewModel requisitesFirstStepViewModel = new RequisitesFirstStepViewModel((ScreenRouter) this.navigationRouterProvider.get(), (GetRegistrationApplicationUseCase) this.flowRouterProvider.get(), (RegistrationHolder) this.scanConfigProvider.get(), (SaveRequisitesFirstStepDataUseCase) this.sessionProvider.get(), (CommonAlertDialogListener) this.trackerProvider.get(), (RegistrationApplicationHolder) this.scanResultProvider.get(), (RequisitesFirstStepValidationDelegateImpl) this.postingsRepositoryProvider.get());
                // Field injection mirrors the scanner branch exactly, using the same four
                // providers and casts.
                requisitesFirstStepViewModel.screenAuthenticator = (AuthSession) this.uiEventsProvider.get();
                requisitesFirstStepViewModel.authStateRepository = (AuthStateHolder) this.errorProvider.get();
                requisitesFirstStepViewModel.authObservable = (ListenerRegistry) this.analyticsProvider.get();
                requisitesFirstStepViewModel.screenRouter = (ScreenRouter) this.rootRouterProvider.get();
                return requisitesFirstStepViewModel;
        }
    }
}
