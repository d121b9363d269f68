/*
 * Names the five visual kinds a calendar day cell can take.
 */
package ru.renlero.seller.common.calendar.presentation.model

internal enum class CalendarDayType {
    HIGHLIGHTED, HIGHLIGHTED_SELECTED, REGULAR,
    GREYED_OUT, EMPTY
}
