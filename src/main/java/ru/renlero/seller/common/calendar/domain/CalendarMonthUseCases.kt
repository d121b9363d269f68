/*
 * Bundles the three month-level calendar use cases into one holder that is passed around as a
 * single value.
 */
package ru.renlero.seller.common.calendar.domain

class CalendarMonthUseCases(
    val isAnyDaySelectedUseCase: IsAnyDaySelectedUseCase,
    val monthSelectionAbsStartUseCase: MonthSelectionAbsStartUseCase,
    val monthSelectionAbsEndUseCase: MonthSelectionAbsEndUseCase,
)
