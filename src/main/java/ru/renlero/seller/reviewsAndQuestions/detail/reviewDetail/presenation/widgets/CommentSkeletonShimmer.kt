/*
 * Draws a placeholder column made of three parts: a 104 by 19 dp bar filled with the given brush,
 * then two CommentSkeletonBlock rows with a 1 dp separator line between them. The same brush goes
 * to the bar and to both blocks, so every placeholder part paints with one fill.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun CommentSkeletonShimmer(modifier: Modifier, brush: Brush) {
    Column(modifier, horizontalAlignment = Alignment.Start) {
        // The bar's size is fixed. Only the outer Column receives the caller's modifier.
        Box(
            Modifier
                .width(104.dp)
                .height(19.dp)
                .background(brush)
        )
        CommentSkeletonBlock(brush = brush)
        // The 8 dp top padding keeps the line off the first block. The second block follows
        // directly below it.
        Divider(modifier = Modifier.padding(top = 8.dp), color = OzonTheme.colors.ozSeparator, thickness = 1.dp)
        CommentSkeletonBlock(brush = brush)
    }
}
