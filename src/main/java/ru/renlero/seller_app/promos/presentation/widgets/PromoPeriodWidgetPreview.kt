/*
 * Draws PromoPeriod with a fixed date-range string on the theme background.
 */
package ru.renlero.seller_app.promos.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.LocalSemanticColors

val PromoPeriodWidgetPreview: @Composable () -> Unit = {
    PromoPeriod(
        period = "27 января 2022, 00:00 — 27 февраля 2022, 23:59 (32\u00a0дня)",
        modifier = Modifier.Companion
            .background(color = LocalSemanticColors.current.background())
            .padding(vertical = 8.dp)
    )
}
