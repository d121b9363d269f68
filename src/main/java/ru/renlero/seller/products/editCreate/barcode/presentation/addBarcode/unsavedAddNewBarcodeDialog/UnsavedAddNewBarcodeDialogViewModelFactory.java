package ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.unsavedAddNewBarcodeDialog;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;

/**
 * Builds a new UnsavedAddNewBarcodeDialogViewModel on every get() call.
 */
public final class UnsavedAddNewBarcodeDialogViewModelFactory implements Factory {
    public final rc.a_2<AuthSession> messageBus;
    public final rc.a_2<AuthStateHolder> errorHandler;
    public final rc.a_2<ListenerRegistry> loader;
    public final rc.a_2<ScreenRouter> dialogRouter;
    public final rc.a_2<ScreenRouter> dialogRouterProvider;

    /**
     * provider and provider5 are both ScreenRouter sources. The first goes to the constructor and
     * the last fills the screenRouter field, and passing them swapped still compiles.
     */
    public UnsavedAddNewBarcodeDialogViewModelFactory(rc.a_2<ScreenRouter> provider, rc.a_2<AuthSession> provider2, rc.a_2<AuthStateHolder> provider3, rc.a_2<ListenerRegistry> provider4, rc.a_2<ScreenRouter> provider5) {
        this.dialogRouter = provider;
        this.messageBus = provider2;
        this.errorHandler = provider3;
        this.loader = provider4;
        this.dialogRouterProvider = provider5;
    }

    @Override
    public final Object get() {
        UnsavedAddNewBarcodeDialogViewModel unsavedAddNewBarcodeDialogViewModel = new UnsavedAddNewBarcodeDialogViewModel(this.dialogRouter.get());
        // Assigned after construction, so none of these four is available inside the view model's
        // constructor.
        unsavedAddNewBarcodeDialogViewModel._screenAuthenticator = this.messageBus.get();
        unsavedAddNewBarcodeDialogViewModel._authStateRepository = this.errorHandler.get();
        unsavedAddNewBarcodeDialogViewModel.authObservable = this.loader.get();
        unsavedAddNewBarcodeDialogViewModel._screenRouter = this.dialogRouterProvider.get();
        return unsavedAddNewBarcodeDialogViewModel;
    }
}
