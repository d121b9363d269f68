/*
 * Supplies two fixed calendar picker states built from hard-coded data rather than from any date
 * source. Both states share one weekday ruler, one header and one button label. Each state has its
 * own list of four months. The two month lists are identical except for the last month's
 * startPoint. Callers read defaultState or variantState directly, and nothing here changes after
 * the object initialises.
 */
package ru.renlero.seller.common.calendar.presentation

import calendarview.CalendarMonth
import calendarview.RulerData
import ru.renlero.seller_app.R
import app.core.time.UiText

internal object CalendarPickerPresets {

    /**
     * Seven literal weekday labels, Monday first and Sunday last, shared by both states.
     */
    private val rulerData = RulerData(
        listOf(
            UiText.Text("ПН"),
            UiText.Text("ВТ"),
            UiText.Text("СР"),
            UiText.Text("ЧТ"),
            UiText.Text("ПТ"),
            UiText.Text("СБ"),
            UiText.Text("ВС")
        )
    )

    /**
     * Comes from a string resource, unlike the other texts here, which are literals.
     */
    private val header = UiText.ResourceText(R.string.calendar_header)

    /**
     * A fixed literal that neither state derives from its months or a selection, so both states
     * show the same label.
     */
    private val buttonText = UiText.Text("28 фев. — 8 мар.")

    /**
     * Four months in calendar order, December 2021 to March 2022. Only January has hasStartPoint
     * set to false, and every one of its day indices is -1.
     */
    private val defaultMonths = listOf(
        CalendarMonth(
            emptyDaysStartMonth = 15,
            emptyDaysEndMonth = 27,
            hasStartPoint = true,
            startPoint = 19,
            daysInMonth = 31,
            weaknessGap = 4,
            monthTitle = UiText.Text("Декабрь 2021")
        ),
        CalendarMonth(
            emptyDaysStartMonth = -1,
            emptyDaysEndMonth = -1,
            hasStartPoint = false,
            startPoint = -1,
            daysInMonth = 31,
            weaknessGap = 0,
            monthTitle = UiText.Text("Январь 2022")
        ),
        CalendarMonth(
            emptyDaysStartMonth = 22,
            emptyDaysEndMonth = -1,
            hasStartPoint = true,
            startPoint = -1,
            daysInMonth = 28,
            weaknessGap = 4,
            monthTitle = UiText.Text("Февраль 2022")
        ),
        CalendarMonth(
            emptyDaysStartMonth = -1,
            emptyDaysEndMonth = 8,
            hasStartPoint = true,
            startPoint = 18,
            daysInMonth = 31,
            weaknessGap = 4,
            monthTitle = UiText.Text("Март 2022")
        )
    )

    /**
     * Matches defaultMonths entry for entry except in March, where startPoint is 8 instead of 18.
     */
    private val variantMonths = listOf(
        CalendarMonth(
            emptyDaysStartMonth = 15,
            emptyDaysEndMonth = 27,
            hasStartPoint = true,
            startPoint = 19,
            daysInMonth = 31,
            weaknessGap = 4,
            monthTitle = UiText.Text("Декабрь 2021")
        ),
        CalendarMonth(
            emptyDaysStartMonth = -1,
            emptyDaysEndMonth = -1,
            hasStartPoint = false,
            startPoint = -1,
            daysInMonth = 31,
            weaknessGap = 0,
            monthTitle = UiText.Text("Январь 2022")
        ),
        CalendarMonth(
            emptyDaysStartMonth = 22,
            emptyDaysEndMonth = -1,
            hasStartPoint = true,
            startPoint = -1,
            daysInMonth = 28,
            weaknessGap = 4,
            monthTitle = UiText.Text("Февраль 2022")
        ),
        CalendarMonth(
            emptyDaysStartMonth = -1,
            emptyDaysEndMonth = 8,
            hasStartPoint = true,
            startPoint = 8,
            daysInMonth = 31,
            weaknessGap = 4,
            monthTitle = UiText.Text("Март 2022")
        )
    )

    /**
     * selectionStart and selectionEnd stay null, and scrollToMonthIndex takes its default of
     * monthList.size, which is 4 here.
     */
    val defaultState = CalendarPickerViewState(
        buttonText = buttonText,
        monthList = defaultMonths,
        rulerData = rulerData,
        title = (header)
    )

    /**
     * Differs from defaultState only in monthList, so it also gets a scrollToMonthIndex of 4.
     */
    val variantState = CalendarPickerViewState(
        buttonText = buttonText,
        monthList = variantMonths,
        rulerData = rulerData,
        title = (header)
    )
}
