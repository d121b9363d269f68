/*
 * Builds one of two view models on demand from fifteen injected providers, with the kind fixed by
 * an integer given at construction. Index 0 yields an AlnoNorInfoViewModel and every other index
 * an EditCreateProductViewModel. In both, the first eleven providers feed the constructor in slot
 * order, though each slot is cast to a different type per case. After construction, the last four
 * providers fill the session, auth state, listener registry and screen router fields of the
 * FlowViewModel base. Each get() call creates a new view model and calls all fifteen providers
 * once.
 */
package ru.renlero.seller.evdaLia.info.presentation;

import app.info.AppActionRepository;
import slots.PostingSlot;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import auth.state.AuthStateHolder;
import evdalia.usecase2.EvdaLiaRepositoryContainer;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dialog.twobuttons.TwoButtonsDialogListener;
import flag.FlagPair;
import app.money2.MoneyFactory;
import ru.renlero.seller.evdaLia.info.domain.usecase.EvdaLiaRepositoryCarrier;
import ru.renlero.seller.evdaLia.info.domain.usecase.EvdaLiaRepositoryHolder;
import ru.renlero.seller.evdaLia.info.domain.usecase.EvdaLiaRepositoryProvider;
import ru.renlero.seller.evdaLia.info.domain.usecase.GetAlnoNorInfoUseCase;
import ru.renlero.seller.evdaLia.info.presentation.effects.CampaignInfoSnackbarFactory;
import ru.renlero.seller.common.calendar.domain.CalendarSelectionSink;
import ru.renlero.seller.products.editCreate.common.EditCreateEventBus;
import ru.renlero.seller.products.editCreate.create.domain.useCase.CreateProductUseCase;
import ru.renlero.seller.products.editCreate.create.domain.useCase.GetProductCopyUseCase;
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductViewModel;
import ru.renlero.seller.products.editCreate.create.presentation.EditCreateProductViewStateHolder;
import ru.renlero.seller_app.common.dialogs.alert.CommonAlertDialogListener;
import ru.renlero.seller_app.core.ViewEventBus;
import ru.renlero.seller_app.core.base.FlowViewModel;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import slots.WarehouseSlot;
import slots.WarehouseStockSlot;

public final class InfoViewModelFactory implements Factory {
    /**
     * Chooses the branch in get(): 0 builds the AlnoNorInfo view model, while any other value,
     * including negatives such as -1, falls to the default branch. Because it is final, one
     * factory instance always builds the same kind.
     */
    public final int caseIndex;
    /**
     * First constructor slot. Its object is cast to ScreenRouter in case 0 but to
     * WarehouseStockSlot in the default branch, so the binding must match the index or the cast
     * throws ClassCastException when get() runs. The same holds for every slot down to
     * stateHolderProvider.
     */
    public final Provider routerProvider;
    public final Provider campaignInfoUseCaseProvider;
    public final Provider infoUseCaseProvider;
    public final Provider calendarProvider;
    public final Provider alertDialogProvider;
    public final Provider infoActionUseCaseProvider;
    public final Provider snackbarFactoryProvider;
    public final Provider infoTrackerProvider;
    public final Provider infoEventProvider;
    public final Provider infoRepositoryProvider;
    /**
     * Eleventh constructor slot, read last in the argument list: a MoneyFactory for index 0 and an
     * EditCreateProductViewStateHolder otherwise.
     */
    public final Provider stateHolderProvider;
    /**
     * This provider and the next three never reach a constructor; both branches assign them, in
     * this order, to the base view model's session, auth state, listener registry and screen
     * router fields.
     */
    public final Provider injectorProvider;
    public final Provider stateProvider;
    public final Provider lifecycleProvider;
    /**
     * Kept apart from routerProvider. In case 0 both yield a ScreenRouter, one for the constructor
     * and this one for the base field, and whether they are the same object depends on the
     * bindings.
     */
    public final Provider routerSecondProvider;

    /**
     * Stores the providers without calling them, so nothing is built and no cast is checked until
     * get() runs, and a null provider only fails then. The index comes last in the parameter list.
     */
    public InfoViewModelFactory(Provider routerProvider, Provider campaignInfoUseCaseProvider, Provider infoUseCaseProvider, Provider calendarProvider, Provider alertDialogProvider, Provider infoActionUseCaseProvider, Provider snackbarFactoryProvider, Provider infoTrackerProvider, Provider infoEventProvider, Provider infoRepositoryProvider, Provider stateHolderProvider, Provider injectorProvider, Provider stateProvider, Provider lifecycleProvider, Provider routerSecondProvider, int caseIndex) {
        this.caseIndex = caseIndex;
        this.routerProvider = routerProvider;
        this.campaignInfoUseCaseProvider = campaignInfoUseCaseProvider;
        this.infoUseCaseProvider = infoUseCaseProvider;
        this.calendarProvider = calendarProvider;
        this.alertDialogProvider = alertDialogProvider;
        this.infoActionUseCaseProvider = infoActionUseCaseProvider;
        this.snackbarFactoryProvider = snackbarFactoryProvider;
        this.infoTrackerProvider = infoTrackerProvider;
        this.infoEventProvider = infoEventProvider;
        this.infoRepositoryProvider = infoRepositoryProvider;
        this.stateHolderProvider = stateHolderProvider;
        this.injectorProvider = injectorProvider;
        this.stateProvider = stateProvider;
        this.lifecycleProvider = lifecycleProvider;
        this.routerSecondProvider = routerSecondProvider;
    }

    @Override
    public final Object get() {
        int caseIndex = this.caseIndex;
        Provider routerSecondProvider = this.routerSecondProvider;
        Provider lifecycleProvider = this.lifecycleProvider;
        Provider stateProvider = this.stateProvider;
        Provider injectorProvider = this.injectorProvider;
        Provider stateHolderProvider = this.stateHolderProvider;
        Provider infoRepositoryProvider = this.infoRepositoryProvider;
        Provider infoEventProvider = this.infoEventProvider;
        Provider infoTrackerProvider = this.infoTrackerProvider;
        Provider snackbarFactoryProvider = this.snackbarFactoryProvider;
        Provider infoActionUseCaseProvider = this.infoActionUseCaseProvider;
        Provider alertDialogProvider = this.alertDialogProvider;
        Provider calendarProvider = this.calendarProvider;
        Provider infoUseCaseProvider = this.infoUseCaseProvider;
        Provider campaignInfoUseCaseProvider = this.campaignInfoUseCaseProvider;
        Provider routerProvider = this.routerProvider;
        // The index picks which view model this provider builds; the last four providers fill the base view model fields.
        switch (caseIndex) {
            // Case 0 builds AlnoNorInfoViewModel. The first eleven providers go to the
            // constructor in slot order, and stateHolderProvider here must yield a MoneyFactory.
            case 0:
                // Providers are read in slot order before the constructor call, so each is invoked
                // exactly once per build even if it hands out a new object on every call.
                ScreenRouter router = (ScreenRouter) routerProvider.get();
                GetAlnoNorInfoUseCase getAlnoNorInfoUseCase = (GetAlnoNorInfoUseCase) campaignInfoUseCaseProvider.get();
                EvdaLiaRepositoryProvider evdaLiaRepositoryProvider = (EvdaLiaRepositoryProvider) infoUseCaseProvider.get();
                CalendarSelectionSink calendarSelectionSink = (CalendarSelectionSink) calendarProvider.get();
                CommonAlertDialogListener commonAlertDialogListener = (CommonAlertDialogListener) alertDialogProvider.get();
                EvdaLiaRepositoryHolder evdaLiaRepositoryHolder = (EvdaLiaRepositoryHolder) infoActionUseCaseProvider.get();
                CampaignInfoSnackbarFactory campaignInfoSnackbarFactory = (CampaignInfoSnackbarFactory) snackbarFactoryProvider.get();
                EvdaLiaRepositoryCarrier evdaLiaRepositoryCarrier = (EvdaLiaRepositoryCarrier) infoTrackerProvider.get();
                evdalia.usecase2.EvdaLiaRepositoryHolder evdaLiaRepositoryContainer = (evdalia.usecase2.EvdaLiaRepositoryHolder) infoEventProvider.get();
                AppActionRepository appActionRepository = (AppActionRepository) infoRepositoryProvider.get();
                FlowViewModel model = new AlnoNorInfoViewModel(router, getAlnoNorInfoUseCase, evdaLiaRepositoryProvider, calendarSelectionSink, commonAlertDialogListener, evdaLiaRepositoryHolder, campaignInfoSnackbarFactory, evdaLiaRepositoryCarrier, evdaLiaRepositoryContainer, appActionRepository, (MoneyFactory) stateHolderProvider.get());
                // These assignments run after the constructor returns, so the view model's
                // constructor cannot see the four fields this factory sets.
                model._screenAuthenticator = (AuthSession) injectorProvider.get();
                model._authStateRepository = (AuthStateHolder) stateProvider.get();
                model.authObservable = (ListenerRegistry) lifecycleProvider.get();
                model._screenRouter = (ScreenRouter) routerSecondProvider.get();
                return model;
            // Reached for any index other than 0, for example 1 or -1. The same eleven slots are
            // reinterpreted here: routerProvider now supplies a WarehouseStockSlot,
            // calendarProvider a CreateProductUseCase, and so on.
            default:
                WarehouseStockSlot warehouseStockSlot = (WarehouseStockSlot) routerProvider.get();
                WarehouseSlot warehouseSlot = (WarehouseSlot) campaignInfoUseCaseProvider.get();
                PostingSlot attrErrorsAware = (PostingSlot) infoUseCaseProvider.get();
                CreateProductUseCase createProductUseCase = (CreateProductUseCase) calendarProvider.get();
                EditCreateEventBus editCreateEventBus = (EditCreateEventBus) alertDialogProvider.get();
                FlagPair flagPair = (FlagPair) infoActionUseCaseProvider.get();
                GetProductCopyUseCase getProductCopyUseCase = (GetProductCopyUseCase) snackbarFactoryProvider.get();
                ViewEventBus viewEventBus = (ViewEventBus) infoTrackerProvider.get();
                // Here the router passed to the constructor comes from infoEventProvider, while
                // the base field's router still comes from routerSecondProvider.
                ScreenRouter router2 = (ScreenRouter) infoEventProvider.get();
                TwoButtonsDialogListener twoButtonsDialogListener = (TwoButtonsDialogListener) infoRepositoryProvider.get();
                // stateHolderProvider is cast to EditCreateProductViewStateHolder here, not to
                // MoneyFactory as in case 0.
                FlowViewModel model2 = new EditCreateProductViewModel(warehouseStockSlot, warehouseSlot, attrErrorsAware, createProductUseCase, editCreateEventBus, flagPair, getProductCopyUseCase, viewEventBus, router2, twoButtonsDialogListener, (EditCreateProductViewStateHolder) stateHolderProvider.get());
                // These are the same four base-field assignments, in the same order, as in case 0.
                model2._screenAuthenticator = (AuthSession) injectorProvider.get();
                model2._authStateRepository = (AuthStateHolder) stateProvider.get();
                model2.authObservable = (ListenerRegistry) lifecycleProvider.get();
                model2._screenRouter = (ScreenRouter) routerSecondProvider.get();
                return model2;
        }
    }
}
