/*
 * Shows a placeholder layout for the posting cancellation reasons list.
 * PostingCancelReasonsShimmer gets a Brush from Shimmer and passes it to
 * PostingCancelReasonsSkeleton, which paints every block with that one brush. The skeleton stacks
 * three rows, each with a text block and a trailing block, separated by themed dividers, then adds
 * one large full-width block at the bottom.
 */
package ru.renlero.seller.postings.postings.cancel.presentation.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

@Composable
internal fun PostingCancelReasonsShimmer() {
    // The first lambda argument is ignored; only the brush is used.
    Shimmer { _, brush ->
        PostingCancelReasonsSkeleton(brush = brush)
    }
}

@Composable
internal fun PostingCancelReasonsSkeleton(brush: Brush) {
    // The 16dp padding reduces the width the rows measure against. The rows are centered because
    // each one is only as wide as its children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        columnSpacerHeight(4.dp)
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // A Row measures its children in order against the width that remains. With 328dp of
            // content width, this block takes 0.9 × 328 = 295.2dp. That leaves 32.8dp for the 8dp
            // spacer and the 24dp block, so the row is 327.2dp wide.
            Box(
                Modifier
                    .height(20.dp)
                    .fillMaxWidth(0.9f)
                    .clip(RoundedCornerShape(6.dp))
                    .background(brush),
            )
            Spacer(modifier = Modifier.size(size = 8.dp))
            // If less than 24dp remains, this block shrinks to fit. For example, with 200dp of
            // content width, 180 + 8 leaves only 12dp.
            Box(
                Modifier
                    .height(20.dp)
                    .width(24.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(brush),
            )
        }
        // The 12dp gaps above and below each divider keep equal spacing between the three rows.
        Spacer(modifier = Modifier.size(size = 12.dp))
        Divider(
            thickness = 1.dp,
            color = OzonTheme.colors.ozSeparator
        )
        Spacer(modifier = Modifier.size(size = 12.dp))
        // This row has the same shape as the first, so a change to one placeholder row should be
        // made in all three to keep them aligned.
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Box(
                Modifier
                    .height(20.dp)
                    .fillMaxWidth(0.9f)
                    .clip(RoundedCornerShape(6.dp))
                    .background(brush),
            )
            Spacer(modifier = Modifier.size(size = 8.dp))
            Box(
                Modifier
                    .height(20.dp)
                    .width(24.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(brush),
            )
        }
        Spacer(modifier = Modifier.size(size = 12.dp))
        Divider(
            thickness = 1.dp,
            color = OzonTheme.colors.ozSeparator
        )
        Spacer(modifier = Modifier.size(size = 12.dp))
        Row(
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            Box(
                Modifier
                    .height(20.dp)
                    .fillMaxWidth(0.9f)
                    .clip(RoundedCornerShape(6.dp))
                    .background(brush),
            )
            Spacer(modifier = Modifier.size(size = 8.dp))
            Box(
                Modifier
                    .height(20.dp)
                    .width(24.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .background(brush),
            )
        }
        // A larger gap separates the reason rows from the bottom block.
        Spacer(modifier = Modifier.size(size = 28.dp))
        // This block is 48dp tall and full width, with 10dp corners instead of the 6dp used in the
        // rows.
        Box(
            Modifier
                .height(48.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(brush),
        )
    }
}

@Preview
@Composable
fun PostingsHeaderSkeletonPreview() {
    // The theme wrapper is needed because the dividers read their separator color from it.
    OzonTheme {
        PostingCancelReasonsShimmer()
    }
}
