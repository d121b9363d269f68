/*
 * Builds one of six objects on each get() call, selected by switchId, from five Provider slots.
 * Five branches create a FlowViewModel from a single constructor argument in slot 1, then fill its
 * inherited auth, listener and router fields from slots 2 to 5. Branch 1 instead passes all five
 * slots to CarriageListDependencies and injects nothing. The type each slot must hold depends on
 * switchId, so providers must be wired in the order the chosen branch reads them.
 */
package ru.renlero.seller.postings.carriages.detail.entrustedAcceptance;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import app.scanner2.ScannerComponents;
import auth.state.AuthStateHolder;
import dagger.internal.Factory;
import dagger.internal.Provider;
import ru.renlero.seller.common.calendar.domain.DateRangeFormatter;
import ru.renlero.seller.postings.carriages.list.master.domain.CarriageListDependencies;
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage;
import ru.renlero.seller.postings.postings.common.domain.PostingSelector;
import ru.renlero.seller.postings.scanner.detail.presentation.ScannerPostingDetailViewModel;
import ru.renlero.seller.products.editCreate.media.presentation.pickFromYandex.PickFromYandexViewModel;
import ru.renlero.seller.products.editCreate.unsavedProgressDialog.UnsavedProgressDialogViewModel;
import ru.renlero.seller.promos.editing.deleteProduct.presentation.DeleteProductViewModel;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import search2.SearchFilterState;
import postings.PostingStatusFilter;

public final class EntrustedAcceptanceViewModelProvider implements Factory {
    // Selects which of the merged bindings this provider builds.
    public final int switchId;
    /**
     * For the view model branches, slot 1 is the only constructor input: ScreenRouter for 0, 3, 4
     * and default, and ScannerComponents for 2. In branch 1 it is PostingInMemoryStorage.
     */
    public final Provider provider1;
    /**
     * In every view model branch, slots 2 to 5 mean AuthSession, AuthStateHolder, ListenerRegistry
     * and ScreenRouter. In branch 1 they are the filter, status, selector and formatter
     * constructor inputs.
     */
    public final Provider provider2;
    public final Provider provider3;
    public final Provider provider4;
    public final Provider provider5;

    /**
     * Stores the slots unchecked, with the int selector last. Wrong types surface as a
     * ClassCastException only when get() takes the branch that casts them.
     */
    public EntrustedAcceptanceViewModelProvider(
            Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, int i) {
        this.switchId = i;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
    }

    /**
     * Cases 0 to 4 are explicit, and any other id, for example 5 or 9, builds
     * DeleteProductViewModel.
     */
    @Override
    public final Object get() {
        int switchIdValue = this.switchId;
        Provider provider5 = this.provider5;
        Provider provider4 = this.provider4;
        Provider provider3 = this.provider3;
        Provider provider2 = this.provider2;
        Provider provider1 = this.provider1;
        switch (switchIdValue) {
            case 0:
                // Slots 1 and 5 both yield a ScreenRouter here: the first goes to the constructor,
                // the second into the inherited field after construction.
                FlowViewModel flowViewModelF = new EntrustedAcceptanceDialogViewModel((ScreenRouter) provider1.get());
                // The inherited fields are set after the constructor returns, so the constructor
                // cannot use them. They are all filled before the view model is handed out.
                flowViewModelF.screenAuthenticator = (AuthSession) provider2.get();
                flowViewModelF.authStateRepository = (AuthStateHolder) provider3.get();
                ListenerRegistry listenerRegistry = (ListenerRegistry) provider4.get();
                flowViewModelF.authObservable = listenerRegistry;
                flowViewModelF.screenRouter = (ScreenRouter) provider5.get();
                return flowViewModelF;
            // This is the one branch that returns a plain holder rather than a FlowViewModel. No
            // auth or router fields are injected, and all five slots are constructor arguments in
            // order.
            case 1:
                return new CarriageListDependencies(
                        (PostingInMemoryStorage) provider1.get(),
                        (SearchFilterState) provider2.get(),
                        (PostingStatusFilter) provider3.get(),
                        (PostingSelector) provider4.get(),
                        (DateRangeFormatter) provider5.get());
            // Slot 1 is ScannerComponents here, not a router, so this view model's ScreenRouter
            // comes only from slot 5 through the inherited field.
            case 2:
                FlowViewModel flowViewModelF2 =
                        new ScannerPostingDetailViewModel((ScannerComponents) provider1.get());
                flowViewModelF2.screenAuthenticator = (AuthSession) provider2.get();
                flowViewModelF2.authStateRepository = (AuthStateHolder) provider3.get();
                ListenerRegistry listenerRegistry2 = (ListenerRegistry) provider4.get();
                flowViewModelF2.authObservable = listenerRegistry2;
                flowViewModelF2.screenRouter = (ScreenRouter) provider5.get();
                return flowViewModelF2;
            // Uses the same injection order as case 0: the constructor from slot 1, then slots 2
            // to 5 in sequence. A failing get() stops the later assignments.
            case 3:
                FlowViewModel flowViewModelF3 = new PickFromYandexViewModel((ScreenRouter) provider1.get());
                flowViewModelF3.screenAuthenticator = (AuthSession) provider2.get();
                flowViewModelF3.authStateRepository = (AuthStateHolder) provider3.get();
                ListenerRegistry listenerRegistry3 = (ListenerRegistry) provider4.get();
                flowViewModelF3.authObservable = listenerRegistry3;
                flowViewModelF3.screenRouter = (ScreenRouter) provider5.get();
                return flowViewModelF3;
            case 4:
                FlowViewModel flowViewModelF4 = new UnsavedProgressDialogViewModel((ScreenRouter) provider1.get());
                flowViewModelF4.screenAuthenticator = (AuthSession) provider2.get();
                flowViewModelF4.authStateRepository = (AuthStateHolder) provider3.get();
                ListenerRegistry listenerRegistry4 = (ListenerRegistry) provider4.get();
                flowViewModelF4.authObservable = listenerRegistry4;
                flowViewModelF4.screenRouter = (ScreenRouter) provider5.get();
                return flowViewModelF4;
            // Reached for 5 and for every id outside 0 to 4, including negatives.
            default:
                FlowViewModel flowViewModelF5 = new DeleteProductViewModel((ScreenRouter) provider1.get());
                flowViewModelF5.screenAuthenticator = (AuthSession) provider2.get();
                flowViewModelF5.authStateRepository = (AuthStateHolder) provider3.get();
                ListenerRegistry listenerRegistry5 = (ListenerRegistry) provider4.get();
                flowViewModelF5.authObservable = listenerRegistry5;
                flowViewModelF5.screenRouter = (ScreenRouter) provider5.get();
                return flowViewModelF5;
        }
    }
}
