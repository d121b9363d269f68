/*
 * Draws the loading placeholder for the categories screen: one search skeleton followed by ten
 * category skeletons, all painted with the brush the caller hands in. The preview renders it
 * through CompetitiveCategoriesShimmer.
 */
package ru.renlero.seller.dashboard.competitivePosition.presentation.widgets

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Spacer

@Suppress("MagicNumber")
internal val shimmerLambda: @Composable ColumnScope.(modifier: Modifier, brush: Brush) -> Unit = { _, shimmerBrush ->
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        CompetitiveCategoriesSearchSkeleton(shimmerBrush)

        // A 32 dp spacer precedes each of the ten rows, so the same gap also separates the search
        // skeleton from the first row.
        for (index in 0 until 10) {
            Spacer(Modifier.height(32.dp))

            CompetitiveCategorySkeleton(shimmerBrush)
        }
    }
}

internal val shimmerPreviewLambda: @Composable () -> Unit = {
    CompetitiveCategoriesShimmer()
}
