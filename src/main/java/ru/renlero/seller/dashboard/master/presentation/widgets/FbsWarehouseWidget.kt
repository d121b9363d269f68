/*
 * Puts the FBS summary card and the waterfall content inside the shared DashboardWidget frame,
 * which has a fixed height of 248dp. The loading and error flags are passed through unchanged.
 * Each content part is skipped when its data is null. A refresh tap is not handled here; it
 * becomes an OnWidgetRefreshClick event tagged WidgetType.FBS and is sent to onAction.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.dashboard.master.presentation.DashboardEvent
import ru.renlero.seller.dashboard.settings.presentation.model.WidgetType
import ru.renlero.seller_app.R
import ru.renlero.uikit.widgets.columnSpacerHeight
import dashboard.model.FbsSummaryViewData
import dashboard.model.WaterfallVO

@Composable
fun FbsWarehouseWidget(
    waterfall: WaterfallVO? = null,
    summary: FbsSummaryViewData? = null,
    isLoading: Boolean = false,
    isError: Boolean = false,
    onAction: (DashboardEvent) -> Unit,
) {
    DashboardWidget(
        title = stringResource(R.string.dashboard_fbs_title),
        isError = isError,
        isLoading = isLoading,
        height = 248.dp,
        onRefreshWidget = { onAction(DashboardEvent.OnWidgetRefreshClick(WidgetType.FBS)) },
    ) {
        Column {
            summary?.let { FbsSummaryContent(it) }

            // The 16dp spacer is emitted even when summary or waterfall is null, so showing only
            // one part leaves an extra 16dp gap.
            columnSpacerHeight(16.dp)

            waterfall?.let { WaterfallContent(it) }
        }
    }
}
