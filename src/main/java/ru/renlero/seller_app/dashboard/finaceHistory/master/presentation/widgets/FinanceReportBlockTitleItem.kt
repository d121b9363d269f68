/*
 * Lays out a full-width row with a bold name on the left and an optional bold value aligned to the
 * right end. The two sit 24 dp apart and are aligned to the top.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.master.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun FinanceReportBlockTitleItem(name: String, subtitle: String? = null) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(24.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // weight(1f) gives the name all the width left after the value is measured. A long name
        // therefore wraps onto more lines instead of pushing the value out of the row.
        Text(
            text = name,
            modifier = Modifier
                .weight(1f),
            style = OzonTheme.typography.bodyLBold
        )
        // When subtitle is null only the name is drawn and it fills the row.
        // FinanceReportHeaderWidget calls it this way for its title.
        if (subtitle != null) {
            Text(
                text = subtitle,
                textAlign = TextAlign.End,
                style = OzonTheme.typography.bodyLBold
            )
        }
    }
}

@Preview(device = Devices.PIXEL_4_XL)
@Composable
private fun FinanceReportBlockTitleItemPreview() {
    OzonTheme {
       FinanceReportBlockTitleItem(name = "Расходы", subtitle = "−144 066 ₽")
    }
}
