/*
 * Creates an UnsavedAddNewBarcodeDialogViewModel on each get() call. One screen router goes to its
 * constructor. A session, an auth-state holder, a listener registry and a second screen router are
 * then resolved and assigned to its fields.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.unsavedAddNewBarcodeDialog;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

public final class UnsavedAddNewBarcodeDialogViewModelFactory implements Factory {
    public final dagger.internal.Provider<AuthSession> messageBus;
    public final dagger.internal.Provider<AuthStateHolder> errorHandler;
    public final dagger.internal.Provider<ListenerRegistry> loader;
    public final dagger.internal.Provider<ScreenRouter> dialogRouter;
    public final dagger.internal.Provider<ScreenRouter> dialogRouterProvider;

    /**
     * Argument order differs from field order: provider and provider5 are both screen routers, the
     * first for the constructor and the fifth for the _screenRouter field.
     */
    public UnsavedAddNewBarcodeDialogViewModelFactory(dagger.internal.Provider<ScreenRouter> provider, dagger.internal.Provider<AuthSession> provider2, dagger.internal.Provider<AuthStateHolder> provider3, dagger.internal.Provider<ListenerRegistry> provider4, dagger.internal.Provider<ScreenRouter> provider5) {
        this.dialogRouter = provider;
        this.messageBus = provider2;
        this.errorHandler = provider3;
        this.loader = provider4;
        this.dialogRouterProvider = provider5;
    }

    @Override
    public final Object get() {
        UnsavedAddNewBarcodeDialogViewModel unsavedAddNewBarcodeDialogViewModel = new UnsavedAddNewBarcodeDialogViewModel(this.dialogRouter.get());
        // These fields are assigned after construction, so the view model's constructor runs
        // without them.
        unsavedAddNewBarcodeDialogViewModel._screenAuthenticator = this.messageBus.get();
        unsavedAddNewBarcodeDialogViewModel._authStateRepository = this.errorHandler.get();
        unsavedAddNewBarcodeDialogViewModel.authObservable = this.loader.get();
        unsavedAddNewBarcodeDialogViewModel._screenRouter = this.dialogRouterProvider.get();
        return unsavedAddNewBarcodeDialogViewModel;
    }
}
