package ru.renlero.seller.common.calendar.domain

import android.icu.text.SimpleDateFormat

class MakeCalendarMonthListUseCase(
    private val isAnyDaySelectedUseCase: IsAnyDaySelectedUseCase,
    private val monthSelectionAbsStartUseCase: MonthSelectionAbsStartUseCase,
    private val monthSelectionAbsEndUseCase: MonthSelectionAbsEndUseCase,
) {

    /**
     * Created on first use. "LLLL" is the standalone month name, used with a four-digit year.
     */
    private val monthFormatter by lazy { SimpleDateFormat("LLLL yyyy") }
}
