/*
 * Supplies the calendar picker's view model through a map from class to provider, which a view
 * model factory looks up by class. Each provider call builds a new view model from new use case
 * objects and the shared storage. It then fills the base fields from the app component before
 * returning the instance.
 */
package ru.renlero.seller.common.calendar.presentation

import androidx.lifecycle.ViewModel
import appdeps.AppComponent
import calendarpicker.CalendarPickerInMemoryStorage
import javax.inject.Provider
import ru.renlero.seller.common.calendar.domain.CalendarDomainHelper
import ru.renlero.seller.common.calendar.domain.CalendarMonthUseCases
import ru.renlero.seller.common.calendar.domain.DefaultDateRangeFormatter
import ru.renlero.seller.common.calendar.domain.IsAnyDaySelectedUseCase
import ru.renlero.seller.common.calendar.domain.MakeCalendarMonthListUseCase
import ru.renlero.seller.common.calendar.domain.MonthSelectionAbsEndUseCase
import ru.renlero.seller.common.calendar.domain.MonthSelectionAbsStartUseCase
import ui.layout.attr.Dependency
import viewmodel.ViewModelFactoryProvider

/**
 * The calendar picker's component (key `feature.CalendarPickerKey`): its view model, as the generated
 * `PickerViewModelFactory` builds it (id 0), on the app component's router and auth state and the
 * picker's options storage.
 */
internal class CalendarPickerComponent(
    private val appComponent: AppComponent,
    private val storage: CalendarPickerInMemoryStorage,
) : Dependency, ViewModelFactoryProvider {

    /**
     * The map has one entry, keyed by CalendarPickerViewModel's class; any other class has no
     * entry here.
     */
    override fun viewModelProviders(): Map<Class<out ViewModel>, Provider<ViewModel>> = mapOf(
        CalendarPickerViewModel::class.java to Provider<ViewModel> {
            // Each of the two month use cases gets its own three selection use cases; they share
            // none.
            CalendarPickerViewModel(
                appComponent.getScreenRouter(),
                MakeCalendarMonthListUseCase(IsAnyDaySelectedUseCase(), MonthSelectionAbsStartUseCase(), MonthSelectionAbsEndUseCase()),
                DefaultDateRangeFormatter(),
                CalendarDomainHelper(),
                CalendarMonthUseCases(IsAnyDaySelectedUseCase(), MonthSelectionAbsStartUseCase(), MonthSelectionAbsEndUseCase()),
                storage,
            ).apply {
                // This runs inside apply, so the base fields are set before the provider returns.
                // The router is fetched twice: once for the constructor and once here for the
                // base.
                injectBase(appComponent.getAuthSession(), appComponent.getAuthStateHolder(),
                    appComponent.getListenerRegistry(), appComponent.getScreenRouter())
            }
        },
    )
}
