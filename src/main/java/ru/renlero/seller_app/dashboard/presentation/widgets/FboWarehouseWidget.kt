/*
 * Embeds the classic FboWarehouseView in Compose and maps three inputs onto it. The view is built
 * once by the factory, and the update block re-applies the inputs on each recomposition. Loading
 * takes priority over failure, which takes priority over content.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import androidx.activity.ViewHelpers
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import model.WarehouseCounts
import ru.renlero.seller_app.dashboard.master.presentation.view.FboWarehouseView
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun FboWarehouseWidget(
    warehouseCounts: WarehouseCounts? = null,
    showLoading: Boolean = false,
    showRequestFailed: Boolean = false
) {
    // With showLoading and showRequestFailed both true, the first branch wins and only the loading
    // state is shown.
    AndroidView(
        factory = { ctx ->
            FboWarehouseView(ctx)
        },
        modifier = Modifier
            .fillMaxWidth(),
        update = {
            if (showLoading) {
                it.binding.fboContainer.showLoading()
            } else if (showRequestFailed) {
                it.binding.fboContainer.showRequestFailed()
            } else {
                // In the content state, null counts hide the waterfall view and the title, leaving
                // an empty container.
                it.binding.fboContainer.showContent()
                it.binding.fboWaterfallView.isVisible = warehouseCounts != null
                it.binding.fboTitle.isGone = warehouseCounts == null
                if (warehouseCounts != null) {
                    // Counts are bound before the view is shown, so stale data is not displayed.
                    it.binding.fboWaterfallView.bind(warehouseCounts)
                    ViewHelpers.show(it.binding.fboWaterfallView)
                } else {
                    ViewHelpers.hide(it.binding.fboWaterfallView)
                }
            }
        }
    )
}

@Preview
@Composable
fun FboWarehouseWidgetPreview() {
    OzonTheme {
    }
}
