/*
 * Holds the three month use cases plus a month-and-year formatter for building calendar month
 * lists.
 */
package ru.renlero.seller.common.calendar.domain

import android.icu.text.SimpleDateFormat

class MakeCalendarMonthListUseCase(
    val isAnyDaySelectedUseCase: IsAnyDaySelectedUseCase,
    val monthSelectionAbsStartUseCase: MonthSelectionAbsStartUseCase,
    val monthSelectionAbsEndUseCase: MonthSelectionAbsEndUseCase,
) {

    /**
     * Created on first access, using the default locale at that moment; "LLLL" yields the
     * standalone month name.
     */
    val monthFormatter by lazy { SimpleDateFormat("LLLL yyyy") }
}
