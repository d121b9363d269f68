/*
 * Renders one month: a heading with its label, then a column of Week rows that split days
 * 1..daysInMonth into rows of at most seven. Each row gets today, the selection bounds and the
 * allowed range, and a tapped day becomes a DaySelection action for this year and month.
 */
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
import calendarui.CalendarMonth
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
        text = month.label.resolveCompose()
    )

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        var firstDay = 1
        var offset = month.firstDayOffset
        // The first row holds only the days after the leading offset. For example, offset 3 gives
        // take 4, so the first row is days 1 to 4 and the next row starts at 5.
        var take = if (offset > 0) 7 - offset else 7

        while (firstDay <= month.daysInMonth) {
            val lastDay = firstDay + take
            val onDayClick = remember(onAction, month) {
                { day: Int ->
                    onAction(CalendarPickerAction.DaySelection(month.year, month.month, day))
                }
            }
            Week(
                currentDay = month.todayDay,
                days = firstDay until min(lastDay, month.daysInMonth + 1),
                isSelecting = month.hasSelectedDay,
                selectedStart = month.selectionStartDay,
                selectedEnd = month.selectionEndDay,
                offset = offset,
                minDay = month.rangeStartDay,
                maxDay = month.rangeEndDay,
                onAction = onDayClick,
            )

            // Only the first row is offset. Every later row starts on a week boundary with a full
            // seven days.
            offset = 0
            take = 7
            firstDay = lastDay
        }
    }
}
