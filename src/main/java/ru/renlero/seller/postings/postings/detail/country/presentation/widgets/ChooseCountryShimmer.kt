/*
 * Draws a loading placeholder for the country-choosing screen as a padded column of rounded
 * shimmer boxes: one short fixed-width block, one tall full-width block, then five thin full-width
 * rows. Every box is painted with the one brush that the Shimmer wrapper hands in, so they all
 * animate in step. The preview wraps the placeholder in the theme.
 */
package ru.renlero.seller.postings.postings.detail.country.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun ChooseCountryShimmer() {
    // The lambda's first argument is ignored; only the brush is passed down to the boxes.
    Shimmer { _, shimmerBrush ->
        Column(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The first box has a fixed size of 22 by 90 dp. The column's spacedBy puts a 16 dp
            // gap between this box and each following one.
            ShimmerBox(
                modifier = Modifier
                    .height(22.dp)
                    .width(90.dp),
                brush = shimmerBrush,
            )

            ShimmerBox(
                modifier = Modifier
                    .height(44.dp)
                    .fillMaxWidth(),
                brush = shimmerBrush,
            )

            // Five equal rows of 20 dp. Seven boxes give six 16 dp gaps, so the column is 22 + 44
            // + 5×20 + 6×16 = 262 dp tall.
            repeat(5) {
                ShimmerBox(
                    modifier = Modifier
                        .height(20.dp)
                        .fillMaxWidth(),
                    brush = shimmerBrush,
                )
            }
        }
    }
}

/** A placeholder of the size [modifier] gives, painted with the shimmer's moving [brush]. */
@Composable
private fun ShimmerBox(modifier: Modifier, brush: Brush) {
    // A Spacer has no content of its own, so only the brush shows, clipped to the rounded 8 dp
    // shape at the size the modifier sets.
    Spacer(modifier.background(brush, RoundedCornerShape(8.dp)))
}

@Preview
@Composable
private fun ChooseCountryShimmerPreview() {
    OzonTheme {
        ChooseCountryShimmer()
    }
}
