/*
 * Draws a loading placeholder laid out like a review comment. The shimmer supplies one brush, and
 * every block is filled with that same brush. The header row holds a 40 dp leading block and three
 * short lines beside it. Below it are three wide lines and a final smaller block, all spaced by
 * fixed spacers.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.reviewDetail.presenation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import modifiers.brush
import shapes.CommonShapes
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth

@Composable
fun CommentSkeleton() {
    // The first lambda parameter is ignored, and only the brush is passed on.
    Shimmer { _, brush ->
        CommentSection(brush = brush)
    }
}

// Placeholder layout of a review comment, painted with the shimmer brush
@Composable
fun CommentSection(
    modifier: Modifier = Modifier,
    brush: Brush
) {
    Column(modifier = modifier) {
        // Top gap of 24 before the header row.
        columnSpacerHeight(height = 24f)
        
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Indents the header row by 16 from the column's left edge.
            rowSpacerWidth(width = 16f)
            // Clip comes before brush in the modifier chain, so the painted fill is bounded by
            // CommonShapes.clipShape.
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CommonShapes.clipShape)
                    .brush(brush = brush)
            )
            rowSpacerWidth(width = 12f)
            // Three 125 dp lines: the first is 20 dp tall and the next two are 14 dp, with gaps of
            // 4 between them.
            Column {
                Box(
                    modifier = Modifier
                        .width(125.dp)
                        .height(20.dp)
                        .brush(brush = brush)
                )
                columnSpacerHeight(height = 4f)
                Box(
                    modifier = Modifier
                        .width(125.dp)
                        .height(14.dp)
                        .brush(brush = brush)
                )
                columnSpacerHeight(height = 4f)
                Box(
                    modifier = Modifier
                        .width(125.dp)
                        .height(14.dp)
                        .brush(brush = brush)
                )
            }
        }
        // No row spacer precedes the blocks below, so they start at the column's left edge rather
        // than at the header's 16 indent.
        columnSpacerHeight(height = 12f)
        // Three 290 dp lines repeat the header's 20, 14, 14 height pattern.
        Box(
            modifier = Modifier
                .width(290.dp)
                .height(20.dp)
                .brush(brush = brush)
        )
        columnSpacerHeight(height = 4f)
        Box(
            modifier = Modifier
                .width(290.dp)
                .height(14.dp)
                .brush(brush = brush)
        )
        columnSpacerHeight(height = 4f)
        Box(
            modifier = Modifier
                .width(290.dp)
                .height(14.dp)
                .brush(brush = brush)
        )
        columnSpacerHeight(height = 16f)
        // Final unclipped 59 by 32 dp block, with a 16 gap before it and another after it that
        // closes the placeholder.
        Box(
            modifier = Modifier
                .width(59.dp)
                .height(32.dp)
                .brush(brush = brush)
        )
        columnSpacerHeight(height = 16f)
    }
}

/**
 * Wraps the skeleton in OzonTheme so themed values resolve when it is shown on its own.
 */
@Composable
fun CommentSkeletonPreview() {
    OzonTheme {
        CommentSkeleton()
    }
}
