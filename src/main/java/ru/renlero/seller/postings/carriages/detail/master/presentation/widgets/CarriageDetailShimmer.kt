/*
 * Draws the loading placeholder for the carriage detail screen: a full-size column of rounded bars
 * painted with a brush that Shimmer supplies. CarriageDetailShimmer takes that brush and repeats
 * CarriagePostingItem count times, so all placeholder rows share one brush. Each row stacks three
 * bars, the first 154dp wide and the other two 98dp wide.
 */
package ru.renlero.seller.postings.carriages.detail.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun CarriageDetailShimmer(
    count: Int
) {
    // Only the brush is needed here, so the first lambda parameter from Shimmer is ignored.
    Shimmer { _, brush ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(OzonTheme.colors.ozBgSecondary),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // If count is zero or negative, the range is empty and only the background is drawn; a
            // count of 3 gives three rows.
            for (i in 0 until count) {
                CarriagePostingItem(brush)
            }
        }
    }
}

@Composable
fun CarriagePostingItem(brush: Brush) {
    // Each row is 20+4+20+4+20 = 68dp of bars plus 12dp of padding above and below, so 92dp tall
    // in total.
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        // Clip comes before background so the brush fill gets the 8dp rounded corners; swapping
        // the two would paint a square-cornered rectangle.
        Box(
            modifier = Modifier
                .height(20.dp)
                .width(154.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(brush)
        )
        Spacer(Modifier.size(4.dp))
        Box(
            modifier = Modifier
                .height(20.dp)
                .width(98.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(brush)
        )
        Spacer(Modifier.size(4.dp))
        Box(
            modifier = Modifier
                .height(20.dp)
                .width(98.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(brush)
        )
    }
}

@Preview
@Composable
private fun CarriageDetailShimmerPreview() {
    OzonTheme {
        // The preview shows three placeholder rows.
        CarriageDetailShimmer(count = 3)
    }
}
