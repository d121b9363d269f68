/*
 * Previews the warehouse widget with summary data only. The waterfall keeps its null default, so
 * only the summary card renders, and isError stays false.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme
import dashboard.model.FbsSummaryViewData

@Preview(
    showBackground = true,
)
@Composable
private fun FbsWarehouseWidgetPreview() {
    OzonTheme {
        FbsWarehouseWidget(
            summary = FbsSummaryViewData(
                awaitingPackagingToday = "30",
                awaitingDeliverToday = "10",
                arbitration = "1",
            ),
            isLoading = false,
            onAction = {},
        )
    }
}
