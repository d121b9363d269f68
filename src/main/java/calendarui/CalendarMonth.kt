package calendarui

import app.core.time.UiText

/**
 * One month of the calendar picker, as the picker's view model builds it and its `Month` widget draws
 * it. Days are 1-based; -1 means "none in this month" for [selectionStartDay], [selectionEndDay],
 * [todayDay], [rangeStartDay] and [rangeEndDay]. [hasSelectedDay] is true when the selected range
 * touches this month (a month wholly inside the range has both selection days at -1).
 * [firstDayOffset] is the weekday of the 1st, Monday = 0.
 */
data class CalendarMonth(
    val label: UiText,
    val month: Int,
    val year: Int,
    val selectionStartDay: Int,
    val selectionEndDay: Int,
    val hasSelectedDay: Boolean,
    val todayDay: Int,
    val daysInMonth: Int,
    val firstDayOffset: Int,
    val rangeStartDay: Int,
    val rangeEndDay: Int,
)
