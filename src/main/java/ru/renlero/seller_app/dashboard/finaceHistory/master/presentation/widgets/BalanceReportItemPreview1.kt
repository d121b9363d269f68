/*
 * Shows a sample balance row in the IDE preview, wrapped in the theme and drawn on a background.
 */
package ru.renlero.seller_app.dashboard.finaceHistory.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
private fun BalanceReportItemPreview() = OzonTheme {
    BalanceReportItem("Баланс на начало периода", "100 000 \u0440")
}
