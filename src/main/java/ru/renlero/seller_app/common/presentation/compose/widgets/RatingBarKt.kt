/*
 * Renders a row of five stars from one drawable, each tinted with one color when its position is
 * within starCount and another color otherwise. RatingBar walks the positions and passes a filled
 * flag to the boolean RatingStar overload. That overload picks the tint and delegates to the
 * color-only overload, which draws the 15 dp image.
 */
package ru.renlero.seller_app.common.presentation.compose.widgets

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R

@Composable
fun RatingBar(rating: Color, color: Color, starCount: Int) {
    Row(
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The row always has five stars whatever starCount is: 3 fills positions 1 to 3 and leaves
        // 4 and 5 empty, 0 or less leaves all empty, and 5 or more fills all. The filled tint
        // arrives in the parameter named rating.
        for (i in 1..5) {
            RatingStar(
                filled = i <= starCount,
                filledColor = rating,
                emptyColor = color,
                // No spacing after the last star
                modifier = Modifier.padding(end = if (i == 5) 0.dp else 4.dp))
        }
    }
}

@Composable
fun RatingStar(
    color: Color,
    modifier: Modifier,
) {
    // The tint replaces the drawable's own colors, and a null contentDescription leaves each star
    // without an accessibility label.
    Image(
        painter = painterResource(id = R.drawable.ic_star_filled),
        contentDescription = null,
        modifier = modifier
            .size(15.dp),
        colorFilter = ColorFilter.tint(color),
    )
}

@Composable
fun RatingStar(
    filled: Boolean,
    filledColor: Color,
    emptyColor: Color,
    modifier: Modifier
) {
    val color = if (filled) filledColor else emptyColor
    RatingStar(
        color = color,
        modifier = modifier
    )
}
