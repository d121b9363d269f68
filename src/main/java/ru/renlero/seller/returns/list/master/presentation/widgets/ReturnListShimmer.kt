/*
 * Draws placeholder skeletons of the returns screen out of rounded boxes laid on the primary
 * background colour. Each skeleton composable takes a Brush and paints only its boxes with it, so
 * the fill comes from whatever Brush the Shimmer wrapper or the caller supplies. The list shimmer
 * repeats the item skeleton under a top gap, and the tabbed variant puts the header skeleton above
 * that list. Preview functions render each piece inside the app theme.
 */
package ru.renlero.seller.returns.list.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight
import ru.renlero.uikit.widgets.rowSpacerWidth

/** Shimmer placeholder for the returns list showing [count] item skeletons. */
@Composable
fun ReturnItemListShimmer(count: Int = 3) {
    // Shimmer hands its lambda a Brush as the second argument; the first argument is ignored, and
    // the brush is passed on to every item skeleton.
    Shimmer { _, brush ->
        Column(
            modifier = Modifier
                .background(OzonTheme.colors.ozBgPrimary)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            columnSpacerHeight(34.dp)

            // Draws count item skeletons one under another; with count zero or negative the range
            // is empty, so only the 34dp top gap remains.
            for (i in 0 until count) {
                ReturnItemSkeleton(brush = brush)
            }
        }
    }
}

/**
 * One list row: a thumbnail column 12 + 80 + 12 = 104dp tall beside a text column 12 + 20 + 4 + 16
 * + 4 + 16 = 72dp tall, so the thumbnail column sets the row height.
 */
@Composable
fun ReturnItemSkeleton(brush: Brush) {
    Row(
        modifier = Modifier
            .fillMaxWidth(1f)
            .background(OzonTheme.colors.ozBgPrimary),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The left inset, the 80dp thumbnail and the 12dp gap place the text column 16 + 80 + 12 =
        // 108dp from the start edge.
        rowSpacerWidth(16.dp)
        Column(verticalArrangement = Arrangement.Top) {
            columnSpacerHeight(12.dp)
            Box(
                modifier = Modifier
                    .width(80.dp)
                    .height(80.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(brush)
            )
            columnSpacerHeight(12.dp)
        }
        rowSpacerWidth(12.dp)

        Column(verticalArrangement = Arrangement.Top) {
            columnSpacerHeight(12.dp)
            Box(
                modifier = Modifier
                    .width(53.dp)
                    .height(20.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(brush)
            )
            columnSpacerHeight(4.dp)
            Box(
                modifier = Modifier
                    .width(205.dp)
                    .height(16.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(brush)
            )
            columnSpacerHeight(4.dp)
            // The bottom line spans 76 + 125 + 50 = 251dp, which is wider than the 205dp bar above
            // it, so the 50dp bar ends past the right end of that bar.
            Row(verticalAlignment = Alignment.Top) {
                Box(
                    modifier = Modifier
                        .width(76.dp)
                        .height(16.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(brush)
                )
                rowSpacerWidth(125.dp)
                Box(
                    modifier = Modifier
                        .width(50.dp)
                        .height(16.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .background(brush)
                )
            }
        }

    }
}

/**
 * Header placeholder made of two fixed-height rows, 56dp and 44dp, for 100dp in total; the outer
 * Column has no size modifier, so it wraps these two rows.
 */
@Composable
fun ReturnListHeaderSkeleton(brush: Brush) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The fixed parts add up to 16 + 303 + 16 + 24 + 16 = 375dp; SpaceAround spreads any
        // leftover width around all five children, spacers included, and the 24dp square is
        // centred vertically.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(56.dp)
                .background(OzonTheme.colors.ozBgPrimary),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.CenterVertically,

            ) {
            rowSpacerWidth(16.dp)
            Box(
                modifier = Modifier
                    .height(32.dp)
                    .width(303.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(brush)
            )
            rowSpacerWidth(16.dp)
            Box(
                modifier = Modifier
                    .height(24.dp)
                    .width(24.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(brush)
            )
            rowSpacerWidth(16.dp)
        }
        // Three 145dp tab pills with a 16dp inset and 8dp gaps take 16 + 145 + 8 + 145 + 8 + 145 =
        // 467dp of fixed width; unlike the row above, this row has no trailing spacer.
        Row(
            modifier = Modifier
                .fillMaxWidth(1f)
                .height(44.dp)
                .background(OzonTheme.colors.ozBgPrimary),
            verticalAlignment = Alignment.Top
        ) {
            rowSpacerWidth(16.dp)
            Box(
                modifier = Modifier
                    .height(32.dp)
                    .width(145.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(brush)
            )
            rowSpacerWidth(8.dp)
            Box(
                modifier = Modifier
                    .height(32.dp)
                    .width(145.dp)
                    .clip(RoundedCornerShape(18.dp))
                    .background(brush)
            )
            rowSpacerWidth(8.dp)
            // Only the left corners are rounded on the last tab
            Box(
                modifier = Modifier
                    .height(32.dp)
                    .width(145.dp)
                    .clip(RoundedCornerShape(topStart = 18.dp, bottomStart = 18.dp))
                    .background(brush)
            )
        }

    }

}

/**
 * ReturnItemListShimmer opens its own Shimmer, so the item skeletons are painted with that inner
 * brush, while only the header uses the brush from this outer Shimmer.
 */
@Composable
fun ReturnShimmerWithTabs() {
    Shimmer { _, brush ->
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ReturnListHeaderSkeleton(brush = brush)
            // Uses the default count, so three item skeletons are drawn below the header.
            ReturnItemListShimmer()
        }
    }
}

@Preview
@Composable
private fun ReturnItemListShimmerPreview() {
    OzonTheme {
        ReturnItemListShimmer()
    }
}

@Preview
@Composable
private fun ReturnItemSkeletonPreview() {
    OzonTheme {
        // Outside any Shimmer, the preview supplies a fixed light-dark-light horizontal gradient
        // so the skeleton boxes are visible.
        ReturnItemSkeleton(
            brush = Brush.horizontalGradient(
                colors = listOf(
                    Color.LightGray,
                    Color.Gray,
                    Color.LightGray)
            )
        )
    }
}

@Preview
@Composable
private fun ReturnListHeaderSkeletonPreview() {
    OzonTheme {
        ReturnListHeaderSkeleton(
            brush = Brush.horizontalGradient(
                colors = listOf(
                    Color.LightGray,
                    Color.Gray,
                    Color.LightGray)
            )
        )
    }
}

@Preview
@Composable
private fun ReturnShimmerWithTabsPreview() {
    OzonTheme {
        ReturnShimmerWithTabs()
    }
}
