/*
 * Lists the eight positions a day can have relative to a selected range, covering start, end and
 * edge markers as well as no selection.
 */
package ru.renlero.seller.common.calendar.presentation.model

internal enum class CalendarSelectionType {
    UNSELECTED, SELECTION,
    SELECTION_LEFT_EDGE, SELECTION_START,
    SELECTION_END, SELECTION_RIGHT_EDGE,
    SELECTION_END_CURRENT, SELECTION_START_CURRENT
}
