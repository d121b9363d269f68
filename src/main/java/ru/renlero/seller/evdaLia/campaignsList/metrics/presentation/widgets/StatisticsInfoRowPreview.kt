/*
 * Renders StatisticsInfoRow inside OzonTheme with placeholder title and value for the Compose
 * design-time preview.
 */
package ru.renlero.seller.evdaLia.campaignsList.metrics.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun StatisticsInfoRowPreview() {
    OzonTheme {
        StatisticsInfoRow(title = "Title", value = "Value")
    }
}
