/*
 * Holds calendar settings: a date range, a selection mode, a flag to mark days outside the range
 * inactive, and an optional screen name and analytics parameters.
 */
package calendar

import java.time.LocalDate

data class CalendarOptions(
    val screenName: String? = null,
    val rangeStart: LocalDate,
    val rangeEnd: LocalDate,
    val selectionMode: SelectionMode,
    val markDaysOutsideRangeInactive: Boolean,
    val analyticsParams: Map<String, Any>? = null,
)
