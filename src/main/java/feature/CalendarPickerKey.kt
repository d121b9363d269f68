package feature

import androidx.fragment.app.Fragment
import app.di3.AppComponent2
import app.navigation.NavigationDependencies
import component.findDependencies
import ru.renlero.seller.common.calendar.presentation.CalendarPickerComponent
import ui.layout.attr.ComponentFactory

/**
 * The calendar picker's component key: the registry builds one [CalendarPickerComponent] from the root
 * component the app publishes under [NavigationDependencies], with the picker's options storage (the one
 * the opening screen's `CalendarSelectionSink` writes into).
 */
internal object CalendarPickerKey : ComponentFactory<CalendarPickerComponent> {
    override fun create(fragment: Fragment): CalendarPickerComponent {
        val root = fragment.findDependencies(NavigationDependencies::class.java) as AppComponent2
        return CalendarPickerComponent(root, root.calendarPickerStorageProvider.get())
    }
}
