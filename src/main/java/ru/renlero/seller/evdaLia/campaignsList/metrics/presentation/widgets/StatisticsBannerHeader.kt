/*
 * Draws a statistics banner header as a left-aligned column. The title is in large heading type.
 * The statistics period sits 2 units below it, in smaller secondary-coloured body text. Both
 * strings are shown exactly as given, so the caller formats the period text.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.SpacerExtended

@Composable
fun StatisticsBannerHeader(
    modifier: Modifier = Modifier,
    title: String,
    statPeriod: String,
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = title,
            style = OzonTheme.typography.headL,
        )
        SpacerExtended(height = 2)
        Text(
            text = statPeriod,
            style = OzonTheme.typography.bodyM,
            color = OzonTheme.colors.ozTextSecondary
        )
    }
}
