/*
 * Draws one report line with a name at the left edge and its value at the right, both in the
 * theme's primary text color and bodyM style. A preview renders it with sample Russian text and a
 * preformatted amount string.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun BalanceReportItem(name: String, value: String) {
    // Full width with SpaceBetween pushes the two texts to opposite edges. Vertical centering
    // keeps them aligned when their heights differ.
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = name,
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyM
        )
        Text(
            text = value,
            color = OzonTheme.colors.ozTextPrimary,
            style = OzonTheme.typography.bodyM
        )
    }
}

@Preview
@Composable
private fun BalanceReportItemPreview() {
    // The row reads OzonTheme.colors and OzonTheme.typography, so the preview renders it inside
    // OzonTheme.
    OzonTheme {
        BalanceReportItem(name = "Баланс на начало периода", value = "100 000 р")
    }
}
