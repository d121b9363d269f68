/*
 * Builds one of two view models from a single set of ten providers, chosen by factoryId: the
 * calendar picker when it is 0 and the add-barcode screen for any other value. The first six
 * provider slots feed a different type in each branch, so the wiring must fill each slot with what
 * the chosen branch casts it to, or get() throws ClassCastException. Each get() call constructs a
 * view model through its constructor and then assigns four auth and routing fields from the last
 * four providers.
 */
package ru.renlero.seller.common.calendar.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;
import ru.renlero.seller.common.calendar.domain.CalendarDomainHelper;
import ru.renlero.seller.common.calendar.domain.CalendarMonthUseCases;
import ru.renlero.seller.common.calendar.domain.DefaultDateRangeFormatter;
import ru.renlero.seller.common.calendar.domain.MakeCalendarMonthListUseCase;
import ru.renlero.seller.products.editCreate.barcode.domain.useCase.GenerateBarCodeUseCase;
import ru.renlero.seller.products.editCreate.barcode.domain.useCase.UpdateBarcodesUseCase;
import ru.renlero.seller.products.editCreate.barcode.presentation.addBarcode.AddNewBarCodeViewModel;
import ru.renlero.seller_app.core.navigation.routers.ExternalRouter;
import ru.renlero.seller_app.core.navigation.routers.ScreenRouter;
import app.auth.AuthSession;
import app.auth.ListenerRegistry;
import app.barcode.BarcodeFormState;
import auth.state.AuthStateHolder;
import editcreate.EditCreateRamCache;
import calendarpicker.CalendarPickerInMemoryStorage;

public final class PickerViewModelFactory implements Factory {
  // Selects which view model this shared factory builds: 0 for the calendar picker, anything else for the barcode screen
  public final int factoryId;

  /**
   * Supplies a ScreenRouter in the calendar branch and an ExternalRouter in the barcode branch, so
   * its content depends on factoryId.
   */
  public final Provider routerProvider;

  /**
   * Like the routing slot, this and the next four providers change type by branch; for example
   * this one is cast to MakeCalendarMonthListUseCase for id 0 but to GenerateBarCodeUseCase
   * otherwise.
   */
  public final Provider monthListUseCaseProvider;

  public final Provider calendarDataProvider;

  public final Provider dateUseCaseProvider;

  public final Provider settingsUseCaseProvider;

  public final Provider analyticsProvider;

  /**
   * The last four providers feed the same four fields in both branches: AuthSession,
   * AuthStateHolder, ListenerRegistry and ScreenRouter.
   */
  public final Provider stateHolderProvider;

  public final Provider dialogStateProvider;

  public final Provider focusStateProvider;

  public final Provider modelRouterProvider;

  public PickerViewModelFactory(Provider routerProvider, Provider monthListUseCaseProvider, Provider calendarDataProvider, Provider dateUseCaseProvider, Provider settingsUseCaseProvider, Provider analyticsProvider, Provider stateHolderProvider, Provider dialogStateProvider, Provider focusStateProvider, Provider modelRouterProvider, int factoryId) {
    this.factoryId = factoryId;
    this.routerProvider = routerProvider;
    this.monthListUseCaseProvider = monthListUseCaseProvider;
    this.calendarDataProvider = calendarDataProvider;
    this.dateUseCaseProvider = dateUseCaseProvider;
    this.settingsUseCaseProvider = settingsUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.stateHolderProvider = stateHolderProvider;
    this.dialogStateProvider = dialogStateProvider;
    this.focusStateProvider = focusStateProvider;
    this.modelRouterProvider = modelRouterProvider;
  }

  /**
   * Only id 0 is matched; any other value, such as 1 or -1, leaves the switch through the default
   * break and reaches the barcode construction below it.
   */
  public final Object get() {
    switch (this.factoryId) {
      case 0:
        // All six constructor arguments are fetched from the first six slots in declaration order
        // before the view model exists.
        CalendarPickerViewModel calendarPickerViewModel = new CalendarPickerViewModel((ScreenRouter)this.routerProvider.get(), (MakeCalendarMonthListUseCase)this.monthListUseCaseProvider.get(), (DefaultDateRangeFormatter)this.calendarDataProvider.get(), (CalendarDomainHelper)this.dateUseCaseProvider.get(), (CalendarMonthUseCases)this.settingsUseCaseProvider.get(), (CalendarPickerInMemoryStorage)this.analyticsProvider.get());
        // These assignments run after the constructor returns, so the view model's constructor
        // cannot rely on these four fields being set.
        calendarPickerViewModel._screenAuthenticator = (AuthSession)this.stateHolderProvider.get();
        calendarPickerViewModel._authStateRepository = (AuthStateHolder)this.dialogStateProvider.get();
        calendarPickerViewModel.authObservable = (ListenerRegistry)this.focusStateProvider.get();
        calendarPickerViewModel._screenRouter = (ScreenRouter)this.modelRouterProvider.get();
        return calendarPickerViewModel;
      default:
        break;
    } 
    // The same first six slots are reread here with the barcode branch's types, for example the
    // fourth slot now yields a ScreenRouter.
    AddNewBarCodeViewModel addNewBarCodeViewModel = new AddNewBarCodeViewModel((ExternalRouter)this.routerProvider.get(), (GenerateBarCodeUseCase)this.monthListUseCaseProvider.get(), (EditCreateRamCache)this.calendarDataProvider.get(), (ScreenRouter)this.dateUseCaseProvider.get(), (UpdateBarcodesUseCase)this.settingsUseCaseProvider.get(), (BarcodeFormState)this.analyticsProvider.get());
    addNewBarCodeViewModel._screenAuthenticator = (AuthSession)this.stateHolderProvider.get();
    addNewBarCodeViewModel._authStateRepository = (AuthStateHolder)this.dialogStateProvider.get();
    addNewBarCodeViewModel.authObservable = (ListenerRegistry)this.focusStateProvider.get();
    addNewBarCodeViewModel._screenRouter = (ScreenRouter)this.modelRouterProvider.get();
    return addNewBarCodeViewModel;
  }
}
