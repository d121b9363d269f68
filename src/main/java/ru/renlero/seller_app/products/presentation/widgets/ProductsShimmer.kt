/*
 * Draws a loading placeholder for the products screen: a header skeleton, then a chosen number of
 * product-row skeletons stacked in one column. Shimmer supplies a single brush, and
 * ProductsShimmer passes that same brush to the header slot and to every row, so all blocks are
 * painted alike. Callers can replace the header through the content lambda and still receive the
 * shared brush.
 */
package ru.renlero.seller_app.products.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.common.presentation.compose.widgets.Shimmer
import ru.renlero.uikit.theme.OzonTheme

/**
 * Any count of zero or less makes repeat run no times, so only the header is drawn.
 */
@Composable
fun ProductsShimmer(
    count: Int,
    content: @Composable (Brush) -> Unit = {
        ProductsHeaderSkeleton(it)
    },
) {
    Shimmer(100.dp) { modifier, brush ->
        Column {
            // The header slot runs before the loop, so it always sits above the rows.
            content(brush)
            kotlin.repeat(count) {
                ProductItemSkeleton(brush)
            }
        }
    }
}

@Composable
fun ProductsHeaderSkeleton(brush: Brush) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        Spacer(modifier = Modifier.size(6.dp))
        Box(modifier = Modifier.fillMaxWidth().height(36.dp).clip(CircleShape).background(brush))
        // This Spacer has no size of its own, so its 16dp top padding becomes a 16dp gap.
        Spacer(modifier = Modifier.padding(top = 16.dp))
        Box(modifier = Modifier.size(131.dp, 32.dp).clip(CircleShape).background(brush))
        Spacer(modifier = Modifier.padding(top = 16.dp))
    }
}

@Composable
fun ProductItemSkeleton(brush: Brush) {
    Row(
        modifier = Modifier
            .padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 12.dp)
            .fillMaxWidth(),
    ) {
        // A 48dp rounded square stands in for the thumbnail, with two pill-shaped text lines
        // beside it, 251dp and 172.5dp wide.
        Box(modifier = Modifier.size(48.dp).clip(RoundedCornerShape(12.dp)).background(brush))
        Spacer(modifier = Modifier.size(16.dp))
        Column {
            Box(
                modifier = Modifier.width(251.dp).height(12.dp).clip(CircleShape).background(brush),
            )
            Spacer(modifier = Modifier.size(12.dp))
            Box(
                modifier = Modifier.width(172.5.dp).height(12.dp).clip(CircleShape).background(brush),
            )
        }
    }
}

@Preview
@Composable
private fun ProductsShimmerPreview() {
    OzonTheme {
        // One row is enough to show both skeleton kinds in the preview.
        ProductsShimmer(1)
    }
}
