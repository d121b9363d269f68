/*
 * Holds stored composable lambdas for the supply details loading placeholder.
 * supplyDetailsShimmerContent stacks header, tab and content skeletons, separated by 8.dp spacers,
 * and hands the same brush State to all three. It ignores its Modifier argument and builds its own
 * modifier instead: full width, secondary background, 16.dp horizontal padding.
 */
package ru.renlero.seller.supplies.detail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

// Shimmer placeholder content: header, tabs and content skeletons share one modifier
internal val supplyDetailsShimmerContent: @Composable ColumnScope.(Modifier, State<Brush>) -> Unit =
    { _, brush ->
        val modifier = Modifier
            .background(
                color = OzonTheme.colors.ozBgSecondary,
                shape = RectangleShape
            )
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
        HeaderSkeleton(
            brush = brush,
            modifier = modifier
        )
        columnSpacerHeight(
            height = 8.dp
        )
        TabSkeleton(
            brush = brush,
            modifier = modifier
        )
        columnSpacerHeight(
            height = 8.dp
        )
        ContentSkeleton(
            brush = brush,
            modifier = modifier
        )
    }

/**
 * Calls SupplyDetailsShimmerScreen with no arguments, so any brush or modifier comes from that
 * function itself.
 */
internal val supplyDetailsShimmerScreenContent: @Composable () -> Unit = {
    SupplyDetailsShimmerScreen()
}
