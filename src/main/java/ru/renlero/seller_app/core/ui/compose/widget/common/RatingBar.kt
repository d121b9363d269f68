package ru.renlero.seller_app.core.ui.compose.widget.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.common.presentation.compose.widgets.RatingStar

/**
 * Five stars in a row: stars 1 to rating take activeColor, the rest inactiveColor (the preview passes
 * them in this order: modifier, active, inactive, rating). Other screens name the
 * same values starActiveColor/starInactiveColor/colorEmpty and currentRating; a name given wins over
 * the default it would take from the first ones.
 */
@Composable
fun RatingBar(
    modifier: Modifier = Modifier,
    activeColor: Color = Color.Unspecified,
    inactiveColor: Color = Color.Unspecified,
    rating: Int = 0,
    starActiveColor: Color = activeColor,
    starInactiveColor: Color = inactiveColor,
    colorEmpty: Color = starInactiveColor,
    currentRating: Int = rating,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        for (i in 1..5) {
            RatingStar(
                filled = i <= currentRating,
                filledColor = starActiveColor,
                emptyColor = colorEmpty,
                modifier = Modifier.padding(end = if (i == 5) 0.dp else 4.dp),
            )
        }
    }
}
