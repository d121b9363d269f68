/*
 * Previews a single category skeleton row inside Shimmer, which supplies the brush.
 */
package ru.renlero.seller.dashboard.competitivePosition.presentation.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer

/**
 * Ignores the modifier from Shimmer and forwards only the brush to CompetitiveCategorySkeleton.
 */
private val skeletonLambda: @Composable ColumnScope.(modifier: Modifier, brush: Brush) -> Unit = { _, brush ->
    CompetitiveCategorySkeleton(brush = brush)
}

internal val skeletonPreviewLambda: @Composable () -> Unit = {
    Shimmer(shimmerContent = skeletonLambda)
}
