/*
 * Draws the loading placeholder for the carriage list. CarriageListShimmer places `count` skeleton
 * rows, each followed by a divider, inside the Shimmer container. Each CarriageListSkeleton paints
 * its blocks with the one brush that Shimmer hands to the content lambda, so every block in every
 * row shares the same fill.
 */
package ru.renlero.seller.postings.carriages.list.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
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

@Composable
fun CarriageListShimmer(count: Int) {
    // The content lambda ignores its first argument and uses only the brush.
    Shimmer(
        flowSpeed = 100,
    ) { _, brush ->
        repeat(count) {
            // repeat does nothing when count is zero or negative, so no rows are drawn in that
            // case.
            CarriageListSkeleton(brush)
            Divider()
        }
    }
}

@Composable
fun CarriageListSkeleton(brush: Brush) {
    // The row itself takes the theme's secondary background colour, while only the placeholder
    // blocks are painted with the shimmer brush.
    Row(
        modifier = Modifier
            .background(OzonTheme.colors.ozBgSecondary)
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start,
    ) {
        // clip comes before background so the brush fills only the rounded 6 dp shape and not the
        // square corners.
        Box(
            modifier = Modifier
                .size(44.dp)
                .clip(RoundedCornerShape(6.dp))
                .background(brush),
        )
        // This 14 dp gap separates the 44 dp square on the left from the column of bars.
        Spacer(Modifier.size(14.dp))
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // The bars run 20 dp tall by 170 dp wide, then 18 by 106, then three 14 by 170, each
            // pair separated by 6 dp.
            Box(
                modifier = Modifier
                    .height(20.dp)
                    .width(170.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(brush),
            )
            Spacer(Modifier.height(6.dp))
            Box(
                modifier = Modifier
                    .height(18.dp)
                    .width(106.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(brush),
            )
            Spacer(Modifier.height(6.dp))
            Box(
                modifier = Modifier
                    .height(14.dp)
                    .width(170.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(brush),
            )
            Spacer(Modifier.height(6.dp))
            Box(
                modifier = Modifier
                    .height(14.dp)
                    .width(170.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(brush),
            )
            Spacer(Modifier.height(6.dp))
            Box(
                modifier = Modifier
                    .height(14.dp)
                    .width(170.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(brush),
            )
            // This trailing spacer makes the column 20+18+14·3 bars plus 5·6 spacers, which is 110
            // dp. With 16 dp of vertical padding, each row is 126 dp tall before its divider.
            Spacer(Modifier.height(6.dp))
        }
    }
}
