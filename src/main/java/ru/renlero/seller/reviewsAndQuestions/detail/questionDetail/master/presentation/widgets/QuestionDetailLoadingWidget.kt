/*
 * Draws placeholder shapes for the answers list of a question detail screen while data loads.
 * AnswersShimmer wraps a column in Shimmer and takes the brush that Shimmer passes to its content.
 * It hands that same brush to an optional caller-supplied header, such as AnswersHeaderSkeleton,
 * and to each repeated AnswerItemSkeleton, so every placeholder is painted with one brush. Each
 * skeleton is a fixed-size layout of clipped boxes and spacers with no state of its own.
 */
package ru.renlero.seller.reviewsAndQuestions.detail.questionDetail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth

/**
 * size is the number of answer placeholders; zero or a negative value draws none, leaving only the
 * header slot. loadingView draws nothing by default.
 */
@Composable
internal fun AnswersShimmer(
    size: Int = 0,
    loadingView: @Composable (Brush) -> Unit = { _ -> },
) {
    Shimmer(
        content = { _, brush ->
            Column(
                modifier = Modifier
                    .background(color = OzonTheme.colors.ozBgSecondary)
                    .padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                loadingView(brush)
                for (i in 0 until size) {
                    // Spacing and dividers go only between rows. For size 3 the order is item,
                    // divider, 32dp gap, item, divider, 32dp gap, item, so nothing trails the last
                    // row.
                    if (i != 0) {
                        columnSpacerHeight(32.dp)
                    }
                    AnswerItemSkeleton(brush)
                    if (i < size - 1) {
                        Divider(color = OzonTheme.colors.ozSeparator)
                    }
                }
            }
        }
    )
}

/**
 * One answer placeholder: an avatar row, then three text lines, a button-sized box and bottom
 * space, with every box filled by the given brush.
 */
@Composable
internal fun AnswerItemSkeleton(brush: Brush) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
    ) {

        Row (verticalAlignment = Alignment.Top) {
            Box(
                modifier = Modifier
                    .size(40.dp)
                    .clip(CircleShape)
                    .background(brush)
            )
            rowSpacerWidth(12f)
            // The three stacked lines total 20+4+14+4+14 = 56dp, taller than the 40dp circle, so
            // they set the row height.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .size(width = 125.dp, height = 20.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(brush)
                )
                columnSpacerHeight(4.dp)
                Box(
                    modifier = Modifier
                        .size(width = 125.dp, height = 14.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(brush)
                )
                columnSpacerHeight(4.dp)
                Box(
                    modifier = Modifier
                        .size(width = 125.dp, height = 14.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(brush)
                )
            }

        }
        columnSpacerHeight(8.dp)

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // 0..2 is inclusive, so three 14dp lines are drawn, each preceded by a 4dp gap: 54dp
            // in all.
            for (i in 0..2) {
                columnSpacerHeight(4.dp)
                Box(
                    modifier = Modifier
                        .size(width = 290.dp, height = 14.dp)
                        .clip(RoundedCornerShape(3.dp))
                        .background(brush)
                )
            }

            columnSpacerHeight(16.dp)

            Box(
                modifier = Modifier
                    .size(width = 59.dp, height = 32.dp)
                    .clip(RoundedCornerShape(3.dp))
                    .background(brush)
            )

            // This trailing 24dp keeps the divider drawn after this item away from its last box.
            columnSpacerHeight(24.dp)
        }

    }
}

/**
 * Header placeholder: one 104x19dp bar with 24dp above and below it, 67dp tall in total.
 */
@Composable
internal fun AnswersHeaderSkeleton(brush: Brush) {
    val posTop = 24.dp

    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        columnSpacerHeight(posTop)

        Box(
            modifier = Modifier
                .size(width = 104.dp, height = 19.dp)
                .clip(RoundedCornerShape(3.dp))
                .background(brush)
                .padding(start = 16.dp)
        )

        columnSpacerHeight(posTop)
    }
}
