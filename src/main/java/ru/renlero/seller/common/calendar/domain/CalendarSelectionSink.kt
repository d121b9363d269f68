/*
 * Declares the single operation through which chosen calendar options are handed off to be stored.
 */
package ru.renlero.seller.common.calendar.domain

import calendar.CalendarOptions

interface CalendarSelectionSink {
    fun saveSelection(options: CalendarOptions)
}
