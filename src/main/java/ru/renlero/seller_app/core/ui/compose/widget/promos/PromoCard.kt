/*
 * Wraps caller content in a card with rounded corners, inside an outer padded column. The card is
 * filled with a supplied brush, or with the theme's secondary background when no brush is given.
 */
package ru.renlero.seller_app.core.ui.compose.widget.promos

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun PromoCard(
    modifier: Modifier = Modifier,
    brush: Brush? = null,
    content: @Composable ColumnScope.() -> Unit
) {
    // A non-null brush replaces the default fill entirely; null falls back to a solid colour drawn
    // with a rectangle shape.
    val backgroundModifier = if (brush != null) {
        Modifier.background(brush = brush)
    } else {
        Modifier.background(color = OzonTheme.colors.ozBgSecondary, shape = RectangleShape)
    }
    // The outer Column adds the 16dp and 8dp margins and does not take the caller's modifier. That
    // modifier goes to the Box, so caller sizing or clicks act inside the margin.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clipping comes before the background, so the brush or colour is cut to 10dp corners; the
        // inner Column then pads content by 16dp.
        Box(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .then(backgroundModifier),
        ) {
            Column(
                modifier = Modifier.padding(16.dp),
            ) {
                content()
            }
        }
    }

}
