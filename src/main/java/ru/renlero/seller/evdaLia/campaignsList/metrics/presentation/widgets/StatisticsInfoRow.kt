/*
 * Draws one full-width statistics line: a label at the start and its value at the end, with the
 * value in bold body text.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun StatisticsInfoRow(
    modifier: Modifier = Modifier,
    title: String,
    value: String,
) {
    // fillMaxWidth is appended to the caller's modifier, which gives SpaceBetween the whole width
    // to push the two texts apart.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = title, style = OzonTheme.typography.bodyL)
        Text(text = value, style = OzonTheme.typography.bodyLBold)
    }
}
