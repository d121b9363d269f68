/*
 * A top-level composable for Compose tooling previews that draws the calendar picker screen's own
 * preview, with no fragment or view model.
 */
package ru.renlero.seller.common.calendar.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.common.calendar.presentation.widgets.CalendarPickerScreenPreview

@Composable
@Preview
fun CalendarPickerDialogPreview() {
    CalendarPickerScreenPreview()
}
