/*
 * Renders the widget with all defaults and a no-op onAction, so a null report shows the
 * empty-period labels.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview(showBackground = true)
@Composable
private fun FinanceReportWidgetPreview() {
    OzonTheme {
        FinanceReportWidget(onAction = {})
    }
}
