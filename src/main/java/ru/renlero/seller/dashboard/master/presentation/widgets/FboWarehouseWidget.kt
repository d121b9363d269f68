/*
 * Builds the FBO warehouse card on top of the generic dashboard card with a fixed 248 dp
 * placeholder height. A refresh click is turned into a DashboardEvent tagged with WidgetType.FBO,
 * so one shared handler can tell which widget asked for a reload.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller.dashboard.master.presentation.DashboardEvent
import ru.renlero.seller.dashboard.settings.presentation.model.WidgetType
import ru.renlero.seller_app.R
import dashboard.model.WaterfallVO

@Composable
fun FboWarehouseWidget(
    waterfall: WaterfallVO? = null,
    isLoading: Boolean = false,
    isError: Boolean = false,
    onAction: (DashboardEvent) -> Unit,
) {
    DashboardWidget(
        title = stringResource(R.string.dashboard_fbo_title),
        isError = isError,
        isLoading = isLoading,
        height = 248.dp,
        onRefreshWidget = { onAction(DashboardEvent.OnWidgetRefreshClick(widget = WidgetType.FBO)) },
        content = {
            if (waterfall != null) {
                // This runs only when the card is neither in error nor loading. If waterfall is
                // still null at that point, the card shows just its title.
                WaterfallContent(waterfall)
            }
        },
    )
}
