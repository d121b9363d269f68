/*
 * Models calendar selection as either a single date or a start and end range, each with optional
 * preselected values that default to null.
 */
package calendar

import java.time.LocalDate

sealed class SelectionMode {
    data class Single(
        val preSelectedDate: LocalDate? = null,
    ) : SelectionMode()

    data class Range(
        val preSelectedStart: LocalDate? = null,
        val preSelectedEnd: LocalDate? = null,
    ) : SelectionMode()

}
