/*
 * Builds the loading placeholder for the detail screen. A Column stacks a header skeleton over a
 * product skeleton, and both are drawn with the one Brush the caller passes in.
 */
package ru.renlero.seller.postings.postings.detail.master.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.widgets.columnSpacerHeight

// Shimmer body: header skeleton, spacer, product skeleton.
internal val PostingDetailShimmerContent1: @Composable ColumnScope.(Modifier, Brush) -> Unit = { _, brush ->
    Column {
        PostingDetailHeaderSkeleton(brush)
        // A 16 dp spacer separates the two skeletons.
        columnSpacerHeight(16.dp)
        PostingDetailProductSkeleton(brush)
    }
}
