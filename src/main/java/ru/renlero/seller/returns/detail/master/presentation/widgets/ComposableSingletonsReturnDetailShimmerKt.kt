/*
 * Two composable lambdas. The first draws the skeleton of the return detail screen in a full-size
 * column on the primary background, and hands the same brush to every placeholder block. The
 * second is a preview that draws ReturnDetailShimmer.
 */
package ru.renlero.seller.returns.detail.master.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import dividers.SectionDivider
import modifiers.solidBackground
import ru.renlero.uikit.theme.OzonTheme

// Skeleton of the return detail screen, every block painted with the shimmer brush
val shimmerContentLambda: @Composable ColumnScope.(Modifier, Brush) -> Unit = { _, brush ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .solidBackground(OzonTheme.colors.ozBgPrimary)
    ) {
        // The call order sets the skeleton layout from top to bottom: a top block, two cards each
        // followed by a divider, a middle block, two rows, then the lower and bottom blocks.
        ShimmerTopBlock(brush)
        ShimmerCardBlock(brush)
        SectionDivider()
        ShimmerCardBlock(brush)
        SectionDivider()
        ShimmerMiddleBlock(brush)
        ShimmerRowBlock(brush)
        ShimmerRowBlock(brush)
        ShimmerLowerBlock(brush)
        ShimmerBottomBlock(brush)
    }
}

/**
 * Preview entry that renders the whole shimmer through ReturnDetailShimmer.
 */
val shimmerPreviewLambda: @Composable () -> Unit = {
    ReturnDetailShimmer()
}
