/*
 * Stores chosen calendar options by assigning them to the shared in-memory picker storage,
 * replacing whatever options it held before.
 */
package ru.renlero.seller.common.calendar.domain

import calendar.CalendarOptions
import calendarpicker.CalendarPickerInMemoryStorage

class InMemoryCalendarSelectionSink(
    private val calendarPickerInMemoryStorage: CalendarPickerInMemoryStorage,
) : CalendarSelectionSink {
    override fun saveSelection(options: CalendarOptions) {
        calendarPickerInMemoryStorage.calendarOptions = options
    }
}
