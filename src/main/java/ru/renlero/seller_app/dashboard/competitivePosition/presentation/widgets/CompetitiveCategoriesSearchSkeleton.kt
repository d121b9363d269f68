/*
 * Draws the single placeholder bar that stands in for the category search field during loading. It
 * is filled with whatever brush the caller passes, such as the one Shimmer supplies.
 */
package ru.renlero.seller_app.dashboard.competitivePosition.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer
import ru.renlero.uikit.theme.OzonTheme
import shapes.searchBarShape

@Composable
fun CompetitiveCategoriesSearchSkeleton(
    brush: Brush,
) {
    // Padding comes before clip and background, so the 36dp-high shaded bar is inset 16dp from
    // each side rather than spanning the full width.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .padding(horizontal = 16.dp)
            .clip(searchBarShape)
            .background(brush),
    )
}

@Composable
private fun CompetitiveCategoriesSearchSkeletonPreview() {
    OzonTheme {
        Shimmer { brush ->
            CompetitiveCategoriesSearchSkeleton(brush = brush)
        }
    }
}
