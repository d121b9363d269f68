package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Five stars, the first [currentRating] of them in [starActiveColor] and the rest in
 * [starInactiveColor]: the common rating bar placed under the given modifier.
 */
@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    starActiveColor: Color,
    starInactiveColor: Color,
    currentRating: Int,
) {
    Box(modifier = modifier) {
        ru.renlero.seller_app.common.presentation.compose.widgets.RatingBar(
            starActiveColor,
            starInactiveColor,
            currentRating
        )
    }
}
