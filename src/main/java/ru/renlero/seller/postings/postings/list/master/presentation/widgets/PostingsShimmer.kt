/*
 * Draws loading placeholders for the postings list inside a Shimmer2 container, whose content
 * lambda supplies one brush state that every ShimmerBox here shares. PostingsWithHeaderShimmer
 * puts one header skeleton above ten item skeletons, while PostingsShimmer draws only item
 * skeletons, as many as its count asks for. Each builds one padded, full-width modifier per
 * content pass and hands that same modifier to every item. The header skeleton is a ColumnScope
 * extension, so it can only be called from a column scope such as the Shimmer2 content here.
 */
package ru.renlero.seller.postings.postings.list.master.presentation.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer2
import ru.renlero.seller_app.core.ui.compose.widget.common.ShimmerBox
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight
import shared.SectionGap

@Composable
@NonRestartableComposable
fun PostingsWithHeaderShimmer() {
    // The lambda ignores its first parameter and keeps only the brush, which it passes down to
    // every placeholder.
    Shimmer2 { _, brush ->
        val itemModifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth()

        PostingsHeaderSkeleton(brush)
        // The item count is fixed at ten here, whereas PostingsShimmer takes it as a parameter.
        repeat(10) {
            PostingItemSkeleton(brush, itemModifier)
        }
    }
}

@Composable
@NonRestartableComposable
fun PostingsShimmer(count: Int) {
    Shimmer2 { _, brush ->
        val itemModifier = Modifier
            .padding(horizontal = 16.dp, vertical = 12.dp)
            .fillMaxWidth()

        // A count of zero or less draws no items, because repeat then runs no iterations.
        repeat(count) {
            PostingItemSkeleton(brush, itemModifier)
        }
    }
}

/**
 * Lays out two rows of boxes split by a divider indented 16 dp, then a wider-cornered box, with
 * SectionGap calls at the start and end. Each corner radius is half its box height, 10 for 20 and
 * 16 for 32, which gives fully rounded ends.
 */
@Composable
fun ColumnScope.PostingsHeaderSkeleton(brush: State<Brush>) {
    SectionGap()

    columnSpacerHeight(18.dp)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        ShimmerBox(
            width = 154,
            height = 20,
            brush = brush,
            cornerRadius = 10
        )
        ShimmerBox(
            width = 92,
            height = 20,
            brush = brush,
            cornerRadius = 10
        )
    }

    columnSpacerHeight(18.dp)

    Divider(
        color = OzonTheme.colors.ozBgPrimary,
        thickness = 2.dp,
        startIndent = 16.dp
    )

    columnSpacerHeight(18.dp)

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        ShimmerBox(
            width = 154,
            height = 20,
            brush = brush,
            cornerRadius = 10
        )
        ShimmerBox(
            width = 92,
            height = 20,
            brush = brush,
            cornerRadius = 10
        )
    }

    // The larger 22 dp gap sets the pill-shaped box below apart from the second row.
    columnSpacerHeight(22.dp)

    ShimmerBox(
        width = 78,
        height = 32,
        brush = brush,
        cornerRadius = 16,
        modifier = Modifier.padding(start = 16.dp)
    )

    columnSpacerHeight(10.dp)

    SectionGap()
}

/**
 * Each item is a column of six boxes of height 20, each followed by a 4 dp spacer, inside the
 * caller's padded row. The widths 110, 154, 97, 97, 130 and 146 vary so the lines look like text
 * of different lengths.
 */
@Composable
@NonRestartableComposable
fun PostingItemSkeleton(brush: State<Brush>, modifier: Modifier) {
    Row(
        modifier = modifier
    ) {
        Column {
            ShimmerBox(
                width = 110,
                height = 20,
                brush = brush,
                cornerRadius = 10
            )
            columnSpacerHeight(4.dp)
            ShimmerBox(
                width = 154,
                height = 20,
                brush = brush,
                cornerRadius = 10
            )
            columnSpacerHeight(4.dp)
            ShimmerBox(
                width = 97,
                height = 20,
                brush = brush,
                cornerRadius = 10
            )
            columnSpacerHeight(4.dp)
            ShimmerBox(
                width = 97,
                height = 20,
                brush = brush,
                cornerRadius = 10
            )
            columnSpacerHeight(4.dp)
            ShimmerBox(
                width = 130,
                height = 20,
                brush = brush,
                cornerRadius = 10
            )
            columnSpacerHeight(4.dp)
            ShimmerBox(
                width = 146,
                height = 20,
                brush = brush,
                cornerRadius = 10
            )
            columnSpacerHeight(4.dp)
        }

    }
    // SectionGap comes after the Row, so it sits in the caller's scope between consecutive items
    // rather than inside the padded row.
    SectionGap()
}
