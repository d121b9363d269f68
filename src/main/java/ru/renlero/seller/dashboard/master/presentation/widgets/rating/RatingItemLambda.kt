/*
 * Composable lambda that renders the preview rating entries as a vertical stack.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets.rating

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import ru.renlero.seller.dashboard.master.presentation.ReportDashboardPreviewData

internal val ratingItemLambda: @Composable () -> Unit = {
    Column {
        // One RatingItem per entry, in list order; an empty list leaves the Column empty.
        ReportDashboardPreviewData.ratingItems.forEach { item ->
            RatingItem(
                item = item,
            )
        }
    }
}
