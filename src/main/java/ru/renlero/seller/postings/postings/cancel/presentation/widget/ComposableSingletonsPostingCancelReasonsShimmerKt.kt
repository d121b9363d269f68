package ru.renlero.seller.postings.postings.cancel.presentation.widget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush

// Shimmer content: the modifier is ignored, only the brush is passed to the skeleton
val cancelReasonsShimmerContent: @Composable ColumnScope.(Modifier, Brush) -> Unit = { _, brush ->
    PostingCancelReasonsSkeleton(brush)
}

/**
 * The shimmer is called with no arguments, so only its own defaults decide what this preview
 * shows.
 */
val cancelReasonsShimmerPreview: @Composable () -> Unit = {
    PostingCancelReasonsShimmer()
}
