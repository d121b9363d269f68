package ru.renlero.seller.common.calendar.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import calendarmonth.CalendarMonth
import kotlin.math.min
import ru.renlero.seller.common.calendar.presentation.CalendarPickerAction
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun Month(
    month: CalendarMonth,
    onAction: (CalendarPickerAction) -> Unit
) {
    Text(
        modifier = Modifier.padding(horizontal = 16.dp),
        style = OzonTheme.typography.headL,
        text = month.title.resolve()
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        var firstDay = 1
        var offset = month.firstDayOffset
        // The first row holds only the days after the leading offset. For example, offset 3 gives
        // days 1 to 4, then rows of 7.
        var take = if (offset > 0) 7 - offset else 7

        while (firstDay <= month.daysCount) {
            val lastDay = firstDay + take
            // Only the row that contains the selected day receives it; every other row gets -1.
            val selectedDayIfNeeded = if (firstDay <= month.selectedDay && month.selectedDay < lastDay) {
                month.selectedDay
            } else {
                -1
            }
            val onDayClick = remember(onAction, month) {
                { day: Int ->
                    onAction(CalendarPickerAction.DaySelection(month.year, month.month, day))
                }
            }
            Week(
                selectedDay = selectedDayIfNeeded,
                days = firstDay until min(lastDay, month.daysCount + 1),
                isCurrentMonth = month.isCurrentMonth,
                currentDay = month.currentDay,
                currentMonth = month.currentMonth,
                initialOffset = offset,
                currentYear = month.currentYear,
                currentWeek = month.currentWeek,
                onDayClick,
            )

            // Every row after the first starts at the left edge with a full 7 days.
            offset = 0
            take = 7
            firstDay = lastDay
        }
    }
}
