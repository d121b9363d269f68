package ru.renlero.seller.common.calendar.domain

import java.time.LocalDate
import java.time.temporal.TemporalAdjusters

class IsAnyDaySelectedUseCase {
    /**
     * The range is inclusive. The month is the one containing the given date. A null bound means
     * nothing is selected.
     */
    fun isAnyDaySelected(start: LocalDate?, end: LocalDate?, month: LocalDate): Boolean {
        if (start != null && end != null) {
            val firstDayOfMonth = month.with(TemporalAdjusters.firstDayOfMonth())
            val lastDayOfMonth = month.with(TemporalAdjusters.lastDayOfMonth())

            // isBefore and isAfter are strict, so touching an edge counts as overlap. A range
            // ending on the 1st still selects that month.
            if (end.isBefore(firstDayOfMonth) || start.isAfter(lastDayOfMonth)) {
                // Диапазон дат и текущий месяц находятся полностью вне друг друга. Возвращаем false
                return false
            } else {
                // The four cases cover every start/end combination, so once the disjoint case is
                // excluded this always evaluates to true.
                val result = (
                        // Месяц целиком находится внутри диапазона дат
                        (start.isBefore(firstDayOfMonth) && end.isAfter(lastDayOfMonth))
                                // Левый край находится раньше месяца, а правый в пределах месяца
                                || (start.isBefore(firstDayOfMonth) && !end.isAfter(lastDayOfMonth))
                                // Весь диапазон в пределах текущего месяца
                                || (!start.isBefore(firstDayOfMonth) && !end.isAfter(lastDayOfMonth))
                                // Левый край находится в пределах месяца, а правый за этим месяцем
                                || (!start.isBefore(firstDayOfMonth) && end.isAfter(lastDayOfMonth))
                        )

                return result
            }
        } else {
            return false
        }
    }
}
