/*
 * Composable with no parameters that fills the available space with the ozBgSecondary background.
 * It shows CalendarPickerScreen driven by CalendarPickerPresets.variantState rather than the
 * default preset.
 */
package ru.renlero.seller.common.calendar.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ru.renlero.seller.common.calendar.presentation.CalendarPickerPresets
import ru.renlero.uikit.theme.OzonTheme

@Composable
private fun PickerLambda2() {
    Column(
        modifier = Modifier.fillMaxSize().background(OzonTheme.colors.ozBgSecondary),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CalendarPickerScreen(
            state = CalendarPickerPresets.variantState,
            onAction = {},
        )
    }
}
