/*
 * Hosts FbsWarehouseView in Compose and redraws it from four optional inputs. AndroidView builds
 * the view once through FbsWarehouseViewFactory, then reruns the update block. Loading wins over
 * error, and only the content state fills the summary and waterfall blocks.
 */
package ru.renlero.seller_app.dashboard.presentation.widgets

import androidx.activity.ViewHelpers
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.isVisible
import ru.renlero.seller_app.dashboard.master.presentation.view.FbsWarehouseView
import ru.renlero.uikit.theme.OzonTheme
import yy.FbsSummaryModel
import yy.WarehouseCounts

@Composable
fun FbsWarehouseWidget(
    warehouseCounts: WarehouseCounts? = null,
    summary: FbsSummaryModel? = null,
    isLoading: Boolean = false,
    hasError: Boolean = false,
) {
    // The view is created once, and update runs after creation and again when any parameter it
    // reads changes.
    AndroidView(
        factory = FbsWarehouseViewFactory,
        modifier = Modifier.fillMaxSize(),
        update = { view ->
            val binding = view.binding
            when {
                // The branches are checked in order, so if isLoading and hasError are both true,
                // loading is shown.
                isLoading -> FbsWarehouseView.updateState(binding) { binding.fbsContainer.showLoading() }
                hasError -> FbsWarehouseView.updateState(binding) { binding.fbsContainer.showRequestFailed() }
                else -> {
                    FbsWarehouseView.updateState(binding) { binding.fbsContainer.showContent() }
                    // If both models are null, the content state is shown without a title.
                    binding.fbsTitle.isVisible = summary != null || warehouseCounts != null
                    // Missing blocks are hidden instead of being filled
                    val summaryView = binding.fbsSummaryView
                    // A non-null model makes its block visible again, since an earlier update may
                    // have hidden it.
                    summary?.let {
                        summaryView.isVisible = true
                        summaryView.binding.apply {
                            firstValue.text = it.first
                            secondValue.text = it.second
                            thirdValue.text = it.third
                        }
                    } ?: ViewHelpers.hide(summaryView)
                    binding.fbsWaterfallView.apply {
                        warehouseCounts?.let { isVisible = true; bind(it) } ?: ViewHelpers.hide(this)
                    }
                }
            }
        }
    )
}

@Preview(name = "FbsOverviewWidget", showBackground = true)
@Composable
private fun FbsWarehouseWidgetPreview() {
    OzonTheme {
        // With all defaults, the preview renders the content branch with the title, summary and
        // waterfall hidden.
        FbsWarehouseWidget()
    }
}
