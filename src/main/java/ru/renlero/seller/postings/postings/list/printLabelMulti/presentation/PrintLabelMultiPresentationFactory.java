/*
 * Builds one of two view models on demand from twenty-three providers, chosen by an integer id
 * fixed at construction. For id 0, get() constructs PrintLabelMultiViewModel from the first eight
 * slots and then fills fifteen public fields from slots 9 to 23. Most of those fields are
 * multi-select storage, cache and pagination helpers. For any other id it constructs
 * MediaViewModel from slots 1 to 19 and sets its four auth and routing fields from slots 20 to 23.
 * Each slot's expected type depends on the branch, so the provider order at the call site must
 * match the casts of the branch that the id selects.
 */
package ru.renlero.seller.postings.postings.list.printLabelMulti.presentation;

import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import dagger.internal.Provider;
import dialog.twobuttons.TwoButtonsDialogListener;
import di.services.ErrorsListRouter;
import flag.FlagPair;
import media.MediaCallback;
import app.editcreate.MediaView;
import multiselectcache.PostingMultiSelectCache;
import pagination.PaginationReducer;
import permissions.PermissionRequester;
import print.CacheHolder;
import print.PrintLabelDeps;
import products.view.ProductAttributesView;
import ru.renlero.seller.postings.carriages.detail.master.domain.DownloadAndSavePdfUseCase;
import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage;
import ru.renlero.seller.postings.postings.common.domain.ReCallUseCase;
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelCreateUseCase;
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelGetUseCase;
import ru.renlero.seller.postings.postings.common.domain.useCases.LabelStatusUseCase;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.LoadPostingsForMultiSelectUseCase;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.MultiSelectCacheWithMapper;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.SelectedPostingsStorageBinder;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.SelectedPostingsStorageHolder;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.SelectedPostingsStorageProvider;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.SelectedPostingsStorageRef;
import ru.renlero.seller.postings.postings.list.multiSelect.domain.SelectedPostingsStorageWrapper;
import ru.renlero.seller.products.editCreate.attrs.domain.useCase.GetMediaHintsUseCase;
import ru.renlero.seller.products.editCreate.common.EditCreateEventBus;
import ru.renlero.seller.products.editCreate.media.domain.MediaUploadValidator;
import ru.renlero.seller.products.editCreate.media.domain.UploadMediaManager;
import ru.renlero.seller.products.editCreate.media.domain.useCase.GetProductMediaByIdUseCase;
import ru.renlero.seller.products.editCreate.media.domain.useCase.UpdateMediaUseCaseV2;
import ru.renlero.seller.products.editCreate.media.domain.useCase.UploadMediaFromYandexUseCase;
import ru.renlero.seller.products.editCreate.media.presentation.MediaViewModel;
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import app.product.view.VatRatesAware;
import slots.WarehouseSlot;

/**
 * Implements Dagger's Factory; each get() call runs a constructor, so every call yields a fresh
 * view model instead of reusing an earlier one.
 */
public final class PrintLabelMultiPresentationFactory implements dagger.internal.Factory {

    /**
     * Chooses the branch: 0 builds the label-printing view model, and any other value, including
     * negatives, builds the media view model.
     */
    public final int id;

    /**
     * Slots hold untyped Provider values, so a mismatch between a slot and the branch's cast
     * surfaces only as a ClassCastException inside get().
     */
    public final Provider provider1;

    public final Provider provider2;

    public final Provider provider3;

    public final Provider provider4;

    public final Provider provider5;

    public final Provider provider6;

    public final Provider provider7;

    public final Provider provider8;

    public final Provider provider9;

    public final Provider provider10;

    public final Provider provider11;

    public final Provider provider12;

    public final Provider provider13;

    public final Provider provider14;

    public final Provider provider15;

    public final Provider provider16;

    public final Provider provider17;

    public final Provider provider18;

    public final Provider provider19;

    public final Provider provider20;

    public final Provider provider21;

    public final Provider provider22;

    public final Provider provider23;

    /**
     * Assigns all slots without validation; because both branches read every one of the
     * twenty-three slots, a single null provider makes any get() call throw NullPointerException.
     */
    public PrintLabelMultiPresentationFactory(Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11, Provider provider12, Provider provider13, Provider provider14, Provider provider15, Provider provider16, Provider provider17, Provider provider18, Provider provider19, Provider provider20, Provider provider21, Provider provider22, Provider provider23, int id) {
        this.id = id;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
        this.provider4 = provider4;
        this.provider5 = provider5;
        this.provider6 = provider6;
        this.provider7 = provider7;
        this.provider8 = provider8;
        this.provider9 = provider9;
        this.provider10 = provider10;
        this.provider11 = provider11;
        this.provider12 = provider12;
        this.provider13 = provider13;
        this.provider14 = provider14;
        this.provider15 = provider15;
        this.provider16 = provider16;
        this.provider17 = provider17;
        this.provider18 = provider18;
        this.provider19 = provider19;
        this.provider20 = provider20;
        this.provider21 = provider21;
        this.provider22 = provider22;
        this.provider23 = provider23;
    }

    /**
     * Java evaluates the constructor arguments left to right, so the providers are queried in slot
     * order, and each provider's get() runs on every call to this method.
     */
    @Override
    public final Object get() {
        Provider provider23 = this.provider23;
        Provider provider22 = this.provider22;
        Provider provider21 = this.provider21;
        Provider provider20 = this.provider20;
        Provider provider19 = this.provider19;
        Provider provider18 = this.provider18;
        Provider provider17 = this.provider17;
        Provider provider16 = this.provider16;
        Provider provider15 = this.provider15;
        Provider provider14 = this.provider14;
        Provider provider13 = this.provider13;
        Provider provider12 = this.provider12;
        Provider provider11 = this.provider11;
        Provider provider10 = this.provider10;
        Provider provider9 = this.provider9;
        Provider provider8 = this.provider8;
        Provider provider7 = this.provider7;
        Provider provider6 = this.provider6;
        Provider provider5 = this.provider5;
        Provider provider4 = this.provider4;
        Provider provider3 = this.provider3;
        Provider provider2 = this.provider2;
        Provider provider1 = this.provider1;
        // The id decides which view model this provider builds from the shared provider slots
        switch (this.id) {
            // Slots 1 to 8 are constructor arguments: routing, the cache holder, print
            // dependencies, the three label use cases, the re-call use case and the PDF download
            // use case.
            case 0:
                PrintLabelMultiViewModel printLabelMultiViewModel = new PrintLabelMultiViewModel((ExternalRouter) provider1.get(), (CacheHolder) provider2.get(), (PrintLabelDeps) provider3.get(), (LabelCreateUseCase) provider4.get(), (LabelStatusUseCase) provider5.get(), (LabelGetUseCase) provider6.get(), (ReCallUseCase) provider7.get(), (DownloadAndSavePdfUseCase) provider8.get());
                // Every field from here to the return is assigned after the constructor has
                // finished, so none of these fifteen dependencies is available to code run during
                // construction.
                printLabelMultiViewModel.authSession = (AuthSession) provider9.get();
                printLabelMultiViewModel.authStateHolder = (AuthStateHolder) provider10.get();
                printLabelMultiViewModel.listenerRegistry = (ListenerRegistry) provider11.get();
                printLabelMultiViewModel.screenRouter = (ScreenRouter) provider12.get();
                // Slots 13 to 22 carry the multi-select state: storage references, holders,
                // wrappers and binders, the caches, the loader use case, the pagination reducer
                // and the in-memory posting storage. Their order here must match the provider
                // order passed in.
                printLabelMultiViewModel.selectedPostingsStorageRef = (SelectedPostingsStorageRef) provider13.get();
                printLabelMultiViewModel.selectedPostingsStorageProvider = (SelectedPostingsStorageProvider) provider14.get();
                printLabelMultiViewModel.postingMultiSelectCache = (PostingMultiSelectCache) provider15.get();
                printLabelMultiViewModel.multiSelectCacheWithMapper = (MultiSelectCacheWithMapper) provider16.get();
                printLabelMultiViewModel.selectedPostingsStorageHolder = (SelectedPostingsStorageHolder) provider17.get();
                printLabelMultiViewModel.loadPostingsForMultiSelectUseCase = (LoadPostingsForMultiSelectUseCase) provider18.get();
                printLabelMultiViewModel.paginationReducer = (PaginationReducer) provider19.get();
                printLabelMultiViewModel.postingInMemoryStorage = (PostingInMemoryStorage) provider20.get();
                printLabelMultiViewModel.selectedPostingsStorageWrapper = (SelectedPostingsStorageWrapper) provider21.get();
                printLabelMultiViewModel.selectedPostingsStorageBinder = (SelectedPostingsStorageBinder) provider22.get();
                // Slot 23 supplies a second ScreenRouter kept apart from the one in slot 12; the
                // two slots are independent and can hold different routers.
                printLabelMultiViewModel.multiSelectScreenRouter = (ScreenRouter) provider23.get();
                return printLabelMultiViewModel;
            // In this branch the same slots take other meanings, for example slot 2 becomes a
            // WarehouseSlot and slot 12 a ScreenRouter. A factory whose providers are ordered for
            // case 0 therefore throws on cast if built with a nonzero id.
            default:
                // Slots 1 to 19 all go to the MediaViewModel constructor, covering routing, media
                // callbacks and views, the event bus, media use cases, the upload validator and
                // manager, the permission requester and the dialog listeners.
                MediaViewModel mediaViewModel = new MediaViewModel((ExternalRouter) provider1.get(), (WarehouseSlot) provider2.get(), (MediaCallback) provider3.get(), (ProductAttributesView) provider4.get(), (EditCreateEventBus) provider5.get(), (VatRatesAware) provider6.get(), (GetMediaHintsUseCase) provider7.get(), (GetProductMediaByIdUseCase) provider8.get(), (MediaUploadValidator) provider9.get(), (PermissionRequester) provider10.get(), (ErrorsListRouter) provider11.get(), (ScreenRouter) provider12.get(), (CommonAlertDialogListener) provider13.get(), (TwoButtonsDialogListener) provider14.get(), (FlagPair) provider15.get(), (UpdateMediaUseCaseV2) provider16.get(), (UploadMediaFromYandexUseCase) provider17.get(), (UploadMediaManager) provider18.get(), (MediaView) provider19.get());
                // Only the last four slots are field-assigned here, against fifteen in case 0;
                // like there, they are unset until the constructor returns.
                mediaViewModel.authSession = (AuthSession) provider20.get();
                mediaViewModel.authStateHolder = (AuthStateHolder) provider21.get();
                mediaViewModel.listenerRegistry = (ListenerRegistry) provider22.get();
                mediaViewModel.screenRouter = (ScreenRouter) provider23.get();
                return mediaViewModel;
        }
    }
}
