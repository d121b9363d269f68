/*
 * Builds a shimmer loading placeholder for the SoldaRen list. Shimmer hands a brush to its
 * content, and every row paints its blocks with that one brush. SoldaRenShimmer stacks count rows
 * on the secondary background, with a divider after each row. SoldaRenItem draws one row as three
 * text-sized bars followed by two taller full-width blocks.
 */
package ru.renlero.seller.postings.postings.soldaRen.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp

import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

import boxes.paddedBox

import dividers.divider

@Composable
fun SoldaRenShimmer(count: Int) = Shimmer { _, brush ->
    Column(modifier = Modifier.fillMaxSize().background(OzonTheme.colors.ozBgSecondary)) {
        // A count of zero or less draws no rows. With count 2 there are two rows, and each row is
        // followed by a divider, including the last one.
        repeat(count) {
            SoldaRenItem(brush = brush)
            divider()
        }
    }
}

/**
 * The bars narrow from full width to 98dp and then 60dp, and the two 48dp blocks below them span
 * the full width with 8dp rounded corners.
 */
@Composable
fun SoldaRenItem(brush: Brush) {
    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) {
        paddedBox(
            8.dp,
            modifier = Modifier
                .height(18.dp)
                .fillMaxWidth(),
            brush = brush
        )
        // Spacer uses size here, so it is 4dp in both directions, but inside a Column only its
        // height adds a gap.
        Spacer(modifier = Modifier.size(4.dp))
        paddedBox(
            8.dp,
            modifier = Modifier
                .height(18.dp)
                .width(98.dp),
            brush = brush
        )
        columnSpacerHeight(2.dp)
        paddedBox(
            8.dp,
            modifier = Modifier
                .height(18.dp)
                .width(60.dp),
            brush = brush
        )
        columnSpacerHeight(24.dp)
        // clip comes before background so the brush fill stays inside the rounded shape; in the
        // reverse order the corners would be painted square.
        Box(
            Modifier
                .height(48.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(brush)
        )
        columnSpacerHeight(16.dp)
        Box(
            Modifier
                .height(48.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(brush)
        )
    }
}
