/*
 * Draws one calendar day cell: a box that takes the caller's modifier and shows the day number in
 * its centre, coloured according to the day's CalendarDayType.
 */
package ru.renlero.seller.common.calendar.presentation.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import ru.renlero.seller.common.calendar.presentation.model.CalendarDayType
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun Day(
    modifier: Modifier = Modifier,
    day: Int,
    type: CalendarDayType = CalendarDayType.REGULAR
) {
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // Holds a theme colour picked per type, not an alpha. EMPTY uses the background colour
        // ozBgSecondary, so the number blends into a matching background. The when has no else
        // branch, so a new enum value will not compile until it gets a colour here.
        val textAlpha = when (type) {
            CalendarDayType.HIGHLIGHTED -> OzonTheme.colors.ozAccentPrimary
            CalendarDayType.HIGHLIGHTED_SELECTED -> OzonTheme.colors.ozTextPrimaryNegative
            CalendarDayType.REGULAR -> OzonTheme.colors.ozTextPrimary
            CalendarDayType.GREYED_OUT -> OzonTheme.colors.ozTextQuaternary
            CalendarDayType.EMPTY -> OzonTheme.colors.ozBgSecondary
        }

        // Alignment.Center on the text overrides the box's TopStart default, so the number sits in
        // the middle of whatever size the modifier gives the cell.
        Text(
            modifier = Modifier.align(Alignment.Center),
            color = textAlpha,
            textAlign = TextAlign.Center,
            style = OzonTheme.typography.bodyL,
            text = day.toString()
        )
    }
}
