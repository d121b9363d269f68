/*
 * Two design-time renders of CalendarPickerScreen inside OzonTheme. Both use mock state covering
 * three months back and none forward, and onAction discards every action.
 */
package ru.renlero.seller.common.calendar.presentation.widgets

import androidx.compose.runtime.Composable
import java.util.GregorianCalendar
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun CalendarPickerScreenPreview() {
    OzonTheme {
        CalendarPickerScreen(
            state = generateMockCalendarPickerViewState(
                selectionMode = CalendarPickerSelectionMode.RANGE,
                periodMonthsBackward = 3,
                periodMonthsForward = 0,
            ),
            onAction = { _ -> }
        )
    }
}

/**
 * This preview covers the same period as the range preview, but in single-date mode with exactly
 * one selected day: a new GregorianCalendar (the current moment) passed through setZeroDayTime.
 */
@Composable
internal fun CalendarPickerScreenTodaySelectedPreview() {
    OzonTheme {
        CalendarPickerScreen(
            state = generateMockCalendarPickerViewState(
                selectionMode = CalendarPickerSelectionMode.SINGLE_DATE,
                periodMonthsBackward = 3,
                periodMonthsForward = 0,
                selectedDates = listOf(
                    GregorianCalendar().also {
                        it.setZeroDayTime()
                    }
                )
            ),
            onAction = { _ -> }
        )
    }
}
