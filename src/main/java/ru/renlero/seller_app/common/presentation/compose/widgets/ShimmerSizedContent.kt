/*
 * Runs Shimmer with 100.dp first and shimmerBoxContent, which draws CommentSkeleton, as content.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

internal val shimmerSizedContent = @Composable {
    Shimmer(
        100.dp,
        content = shimmerBoxContent,
    )
}
