/*
 * Builds the loading placeholder for the categories screen by letting Shimmer supply a brush and
 * painting the search-bar skeleton with it; only that one bar is drawn.
 */
package ru.renlero.seller_app.dashboard.competitivePosition.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller_app.core.ui.compose.widget.common.Shimmer
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun CompetitiveCategoriesShimmer() {
    Shimmer { brush ->
        CompetitiveCategoriesSearchSkeleton(brush = brush)
    }
}

@Composable
private fun CompetitiveCategoriesShimmerPreview() {
    OzonTheme {
        CompetitiveCategoriesShimmer()
    }
}
