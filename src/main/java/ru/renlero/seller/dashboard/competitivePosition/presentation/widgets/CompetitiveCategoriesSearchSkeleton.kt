/*
 * Draws a full-width, 36 dp tall placeholder bar with fully rounded ends, filled with the brush
 * the caller passes in.
 */
package ru.renlero.seller.dashboard.competitivePosition.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun CompetitiveCategoriesSearchSkeleton(brush: Brush) {
    // Padding comes before clip and background, so the rounded fill covers only the inset area and
    // leaves 16 dp bare on each side. A CircleShape on a 36 dp high box gives 18 dp round ends.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(36.dp)
            .padding(horizontal = 16.dp)
            .clip(CircleShape)
            .background(brush = brush)
    )
}

@Preview(showBackground = true)
@Composable
private fun CompetitiveCategoriesSearchSkeletonPreview() {
    OzonTheme {
        // The preview uses a solid color brush, so it shows the shape without any animation.
        CompetitiveCategoriesSearchSkeleton(SolidColor(OzonTheme.colors.ozControlBackgroundSecondary))
    }
}
