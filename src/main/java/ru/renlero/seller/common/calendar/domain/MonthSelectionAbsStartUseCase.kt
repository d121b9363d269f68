/*
 * Maps a date to its day of month within the month that contains month, or to -1 for a null date
 * or one outside that month.
 */
package ru.renlero.seller.common.calendar.domain

import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

class MonthSelectionAbsStartUseCase {
    fun getDayIndexInMonth(start: LocalDate?, month: LocalDate): Int {
        if (start != null) {
            // month may be any day of the target month, because the adjusters normalise it to that
            // month's bounds.
            val firstDayOfMonth = month.with(TemporalAdjusters.firstDayOfMonth())
            val lastDayOfMonth = month.with(TemporalAdjusters.lastDayOfMonth())

            if (start.isAfter(lastDayOfMonth) || start.isBefore(firstDayOfMonth)) {
                // В этом месяце нет дня в виде gapless границы. Возвращаем -1
                return -1
            } else {
                // For example, start 2024-03-15 with month 2024-03-01 gives 15, while month
                // 2024-04-10 gives -1.
                return start.dayOfMonth
            }
        } else {
            return -1
        }
    }
}
