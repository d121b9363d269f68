/*
 * Previews the categories search skeleton inside Shimmer, which supplies the brush that the
 * skeleton paints with.
 */
package ru.renlero.seller.dashboard.competitivePosition.presentation.widgets

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer

/**
 * The modifier that Shimmer passes is ignored; only the brush is forwarded.
 */
private val searchSkeletonLambda: @Composable ColumnScope.(modifier: Modifier, brush: Brush) -> Unit = { _, brush ->
    CompetitiveCategoriesSearchSkeleton(brush)
}

internal val searchSkeletonPreviewLambda: @Composable () -> Unit = {
    Shimmer(shimmerContent = searchSkeletonLambda)
}
