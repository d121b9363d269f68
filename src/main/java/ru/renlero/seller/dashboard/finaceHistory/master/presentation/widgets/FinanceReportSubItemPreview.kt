/*
 * Sets up an 800 dp wide landscape preview whose content is an empty OzonTheme block.
 */
package ru.renlero.seller.dashboard.finaceHistory.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview(device = "spec:orientation=landscape,width=800dp")
@Composable
fun FinanceReportSubItemPreview() {
    OzonTheme {
    }
}
