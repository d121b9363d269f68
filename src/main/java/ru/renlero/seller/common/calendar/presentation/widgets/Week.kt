/*
 * Renders one calendar week as seven equal-width day cells. Each cell gets a day type, which picks
 * how Day draws it, and a selection type, which picks the cell's clip shape and background. Week
 * walks weekday slots 1 to 7 and leaves the first `offset` slots empty, then takes successive
 * entries from `days`. The day type comes from the current day, the selection ends, the weekday
 * slot and the minDay..maxDay bounds. The selection type is used only while isSelecting. A cell is
 * clickable only when it holds a day within the bounds, and a click reports that day number to
 * onAction. The value -1 means "no value" for days, selection ends and bounds.
 */
package ru.renlero.seller.common.calendar.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import ru.renlero.seller.common.calendar.presentation.model.CalendarDayType
import ru.renlero.seller.common.calendar.presentation.model.CalendarSelectionType
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun Week(
    currentDay: Int = -1,
    days: IntRange,
    isSelecting: Boolean,
    selectedStart: Int = -1,
    selectedEnd: Int = -1,
    offset: Int = 0,
    minDay: Int,
    maxDay: Int,
    onAction: (Int) -> Unit
) {
    // Indexed by shift; getOrNull turns slots past the end of the range into -1, so they render as
    // empty cells.
    val daysList = days.toList()
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 5.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // -100 means that no day of the range has been placed yet
        var shift = -100
        // Counts down leading empty slots. With offset 3, slots 1 to 3 stay empty and slot 4 shows
        // days.first.
        var offsetRemain = offset
        var outOfRange = true
        (1..7).forEach { dayOfWeek ->
            var day = -1
            if (offsetRemain <= 0) {
                day = if (shift == -100) {
                    shift = 0
                    daysList.getOrNull(shift) ?: -1
                } else {
                    daysList.getOrNull(shift) ?: -1
                }
            }
            offsetRemain -= 1
            // Also true for an empty cell when an end is -1, but the EMPTY branch below is checked
            // first.
            val isSelectionDay = day == selectedStart || day == selectedEnd
            val endCurrent = day == selectedEnd && currentDay == day
            val startCurrent = day == selectedStart && currentDay == day
            outOfRange = outOfRange && isOutOfSelectedRange(day, minDay, maxDay)
            val dayType = when {
                day == -1 -> CalendarDayType.EMPTY
                isSelectionDay -> CalendarDayType.HIGHLIGHTED_SELECTED
                currentDay == day -> CalendarDayType.HIGHLIGHTED
                // Slots 6 and 7 are greyed out even when the day is within the bounds.
                !outOfRange && dayOfWeek !in 6..7 -> CalendarDayType.REGULAR
                else -> CalendarDayType.GREYED_OUT
            }
            // Strictly between the ends, or open-ended while no end is chosen. With start 10 and
            // end -1, day 14 is in the selection.
            val inSelection = day > selectedStart && (day < selectedEnd || selectedEnd == -1)
            val selectionItemType = if (!isSelecting) {
                CalendarSelectionType.UNSELECTED
            } else if (dayType == CalendarDayType.EMPTY) {
                CalendarSelectionType.UNSELECTED
            } else if (endCurrent) {
                CalendarSelectionType.SELECTION_END_CURRENT
            } else if (startCurrent) {
                CalendarSelectionType.SELECTION_START_CURRENT
            } else if (selectedStart == day) {
                CalendarSelectionType.SELECTION_START
            } else if (inSelection && day == days.first) {
                CalendarSelectionType.SELECTION_LEFT_EDGE
            } else if (selectedEnd == day) {
                CalendarSelectionType.SELECTION_END
            } else if (inSelection && day == days.last) {
                CalendarSelectionType.SELECTION_RIGHT_EDGE
            } else if (inSelection) {
                CalendarSelectionType.SELECTION
            } else {
                CalendarSelectionType.UNSELECTED
            }
            // The shape and colour tables below map every selection type. Plain and middle cells
            // are square, and edges round one side.
            var myModifier = Modifier
                .height(36.dp)
                .weight(1f)
                .clip(
                    shape = when (selectionItemType) {
                        CalendarSelectionType.UNSELECTED -> RectangleShape
                        CalendarSelectionType.SELECTION -> RectangleShape
                        CalendarSelectionType.SELECTION_LEFT_EDGE -> RoundedCornerShape(topStart = 6.dp, bottomStart = 6.dp)
                        CalendarSelectionType.SELECTION_RIGHT_EDGE -> RoundedCornerShape(topEnd = 6.dp, bottomEnd = 6.dp)
                        else -> RoundedCornerShape(6.dp)
                    }
                )
                .background(
                    color = when (selectionItemType) {
                        CalendarSelectionType.UNSELECTED -> OzonTheme.colors.ozBgSecondary
                        CalendarSelectionType.SELECTION -> OzonTheme.colors.ozBgPrimary
                        CalendarSelectionType.SELECTION_LEFT_EDGE -> OzonTheme.colors.ozBgPrimary
                        CalendarSelectionType.SELECTION_RIGHT_EDGE -> OzonTheme.colors.ozBgPrimary
                        CalendarSelectionType.SELECTION_START -> OzonTheme.colors.ozTextPrimary
                        CalendarSelectionType.SELECTION_END -> OzonTheme.colors.ozTextPrimary
                        else -> OzonTheme.colors.ozCtrlPrimary
                    }
                )
            // Greyed weekend days inside the bounds stay clickable. Only empty cells and
            // out-of-bounds days are not clickable.
            if (dayType != CalendarDayType.EMPTY && !outOfRange) {
                // Keyed on onAction and day, so the same lambda is reused across recompositions
                // until either changes.
                val onClick = remember(onAction, day) { { onAction(day) } }
                myModifier = myModifier.then(Modifier.clickable(onClick = onClick))
            }
            Day(
                modifier = myModifier,
                day = day,
                type = dayType
            )
            // The index only advances once the first day has been placed. While leading offset
            // slots are skipped, it stays at the -100 marker.
            if (shift != -100) {
                shift++
            }
            outOfRange = true
        }
    }
}

/**
 * A bound of -1 leaves that side open. With min 5 and max -1, day 3 is out of range and day 8 is
 * in range.
 */
private fun isOutOfSelectedRange(day: Int, selectedMinDay: Int, selectedMaxDay: Int) =
    !((selectedMinDay == -1 || day >= selectedMinDay) && (selectedMaxDay == -1 || day <= selectedMaxDay))
