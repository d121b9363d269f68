/*
 * Finds where a date falls within a given month, returning its 1-based day number, or -1 when the
 * date is null or lies outside that month.
 */
package ru.renlero.seller.common.calendar.domain

import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

class MonthSelectionAbsEndUseCase {
    fun getDayIndexInMonth(start: LocalDate?, month: LocalDate): Int {
        if (start != null) {
            val firstDayOfMonth = month.with(TemporalAdjusters.firstDayOfMonth())
            val lastDayOfMonth = month.with(TemporalAdjusters.lastDayOfMonth())

            if (start.isAfter(lastDayOfMonth) || start.isBefore(firstDayOfMonth)) {
                // В этом месяце нет дня в виде gapless границы. Возвращаем -1
                return -1
            } else {
                // Both month bounds are inclusive, so the 1st and the last day still count.
                return start.dayOfMonth
            }
        } else {
            return -1
        }
    }
}
