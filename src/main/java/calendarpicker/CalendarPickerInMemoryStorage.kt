package calendarpicker

import calendar.CalendarOptions

/**
 * The calendar picker's settings, kept in memory between the screen that opens the picker (which
 * saves them) and the picker's view model (which reads them). Null until a screen saves options.
 */
class CalendarPickerInMemoryStorage {
    var calendarOptions: CalendarOptions? = null
}
