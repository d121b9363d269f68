/*
 * Shows the summary card in the IDE preview under the app theme, using the sample values 30, 10
 * and 1, so the layout can be checked without live dashboard data.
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
private fun FbsSummaryContentPreview() {
    OzonTheme {
        FbsSummaryContent(
            summary = FbsSummaryViewData(
                awaitingPackagingToday = "30",
                awaitingDeliverToday = "10",
                arbitration = "1",
            ),
        )
    }
}
