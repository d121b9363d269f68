/*
 * Holds the immutable state of a calendar picker: the selected date bounds, the button label, the
 * months, the weekday ruler, the title and a scroll target. Every change produces a new instance
 * through copy.
 */
package ru.renlero.seller.common.calendar.presentation

import calendarui.CalendarMonth
import calendarui.RulerData
import java.time.LocalDate
import app.core.time.UiText

/**
 * The scrollToMonthIndex default is computed from monthList once, at construction, so four months
 * give 4, one past the last index.
 */
internal data class CalendarPickerViewState(
    val selectionStart: LocalDate? = null,
    val selectionEnd: LocalDate? = null,
    val buttonText: UiText = UiText.EMPTY,
    val monthList: List<CalendarMonth> = emptyList(),
    val rulerData: RulerData = RulerData(emptyList()),
    val title: UiText = UiText.EMPTY,
    val scrollToMonthIndex: Int = monthList.size
) {
    /**
     * Because copy keeps the current scrollToMonthIndex, a state built with 4 months still reports
     * 4 after this call, even if the new list holds 6 months.
     */
    fun copyWithSelection(
        start: LocalDate?,
        end: LocalDate?,
        monthList: List<CalendarMonth>,
        selectionText: UiText
    ): CalendarPickerViewState {
        return copy(
            selectionStart = start,
            selectionEnd = end,
            buttonText = selectionText,
            monthList = monthList
        )
    }
}
