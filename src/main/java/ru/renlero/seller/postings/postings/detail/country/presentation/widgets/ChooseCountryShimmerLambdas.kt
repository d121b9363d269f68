/*
 * Draws a placeholder list for the country screen: a padded column on the theme's secondary
 * background, filled with bars painted by a brush the caller supplies. A second lambda just shows
 * ChooseCountryShimmer.
 */
package ru.renlero.seller.postings.postings.detail.country.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.columnSpacerHeight

/**
 * The ColumnScope and Modifier arguments are ignored; only the brush is used, so every bar takes
 * its paint from the caller.
 */
internal val shimmerBrushLambda: @Composable (ColumnScope, Modifier, Brush) -> Unit = { _, _, brush ->
    Column(
        modifier = Modifier
            .background(
                color = OzonTheme.colors.ozBgSecondary,
                shape = RectangleShape,
            )
            .padding(
                start = 16.dp,
                top = 24.dp,
                end = 11.dp,
            ),
    ) {
        // Builds 25 rows, each a 20 dp bar then a 24 dp gap, so the stack is 25 × 44 = 1100 dp
        // tall below the 24 dp top padding.
        repeat(25) {
            Box(
                modifier = Modifier
                    .height(20.dp)
                    .fillMaxWidth()
                    .background(
                        brush = brush,
                    ),
            )

            columnSpacerHeight(height = 24.dp)
        }
    }
}

internal val shimmerPreviewLambda: @Composable () -> Unit = {
    ChooseCountryShimmer()
}
