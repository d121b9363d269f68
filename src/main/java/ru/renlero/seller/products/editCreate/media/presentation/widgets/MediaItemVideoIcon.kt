/*
 * Draws a badge with rounded corners that holds the video icon, tinted with the theme's negative
 * primary text color over its sale color. It is declared on AnimatedVisibilityScope, so it can be
 * called only within such a scope.
 */
package ru.renlero.seller.products.editCreate.media.presentation.widgets

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun AnimatedVisibilityScope.MediaItemVideoIcon() {
    val brushCornerShape = RoundedCornerShape(8.dp)
    // The clip and the background share the 8 dp corner shape, so both the fill and the icon stop
    // at the rounded edge.
    Box(
        modifier = Modifier
            .clip(brushCornerShape)
            .background(
                color = OzonTheme.colors.ozTextSale,
                shape = brushCornerShape
            )
    ) {
        // The padding makes the badge 16 dp wider and 6 dp taller than the icon; for a 24 dp icon
        // that gives 40 by 30 dp.
        Icon(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 3.dp),
            painter = painterResource(id = R.drawable.ic_primary_video),
            contentDescription = null,
            tint = OzonTheme.colors.ozTextPrimaryNegative
        )
    }
}
