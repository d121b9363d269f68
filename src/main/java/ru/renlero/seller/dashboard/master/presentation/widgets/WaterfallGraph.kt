/*
 * Draws a thin 4 dp bar split into up to six side-by-side segments sized by Row weights, so each
 * segment's width is its value divided by the sum of all positive values. The middle four segments
 * carry fixed theme colors, and the outer two only shift the colored part. Any value of zero or
 * below is skipped, because Compose rejects non-positive weights. If all six are skipped, only the
 * bar's background is shown.
 */
package ru.renlero.seller.dashboard.master.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun WaterfallGraph(
    first: Float,
    second: Float,
    third: Float,
    fourth: Float,
    fifth: Float,
    sixth: Float,
) {
    // Clipping comes before the background so both the background and the segments share the
    // rounded shape. A 4 dp radius on a 4 dp tall bar makes the ends fully round.
    Row(
        modifier = Modifier
            .clip(RoundedCornerShape(4.dp))
            .background(OzonTheme.colors.ozBgPrimary)
            .fillMaxWidth()
            .height(4.dp)
    ) {
        // The first and last segments stay transparent and only shift the colored part
        if (first > 0) {
            Spacer(
                Modifier
                    .weight(first)
                    .fillMaxHeight()
            )
        }
        // With the preview's values 1, 2, 2, 2, 2, 1 the sum is 10, so this segment fills 20
        // percent of the width.
        if (second > 0) {
            Spacer(
                Modifier
                    .weight(second)
                    .background(OzonTheme.colors.ozYellowBrand)
                    .fillMaxHeight()
            )
        }
        if (third > 0) {
            Spacer(
                Modifier
                    .weight(third)
                    .background(OzonTheme.colors.ozAccentPrimary)
                    .fillMaxHeight()
            )
        }
        if (fourth > 0) {
            Spacer(
                Modifier
                    .weight(fourth)
                    .background(OzonTheme.colors.ozTextPositive)
                    .fillMaxHeight()
            )
        }
        if (fifth > 0) {
            Spacer(
                Modifier
                    .weight(fifth)
                    .background(OzonTheme.colors.ozTextNegative)
                    .fillMaxHeight()
            )
        }
        // This segment fills whatever width its weight claims at the right end, so the colored
        // segments end before the bar does.
        if (sixth > 0) {
            Spacer(
                Modifier
                    .weight(sixth)
                    .fillMaxHeight()
            )
        }
    }
}

@Preview
@Composable
private fun WaterfallGraphPreview() {
    OzonTheme {
        WaterfallGraph(
            first = 1f,
            second = 2f,
            third = 2f,
            fourth = 2f,
            fifth = 2f,
            sixth = 1f
        )
    }
}
