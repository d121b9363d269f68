/*
 * Draws a caller-supplied painter over a rounded box filled with a caller-supplied color, with the
 * icon always tinted in the theme's negative primary text color. The preview shows it with the
 * alert color and the errors icon.
 */
package ru.renlero.seller.products.detail.productDetail.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ru.renlero.seller_app.R
import ru.renlero.uikit.theme.OzonTheme

@Composable
fun Badge(color: Color, painter: Painter) {
    Box(
        modifier = Modifier.background(
            color = color,
            shape = RoundedCornerShape(8.dp),
        ),
    ) {
        // The 8 dp padding sits inside the background, so the color extends 8 dp past the icon on
        // every side. A null contentDescription marks the icon as decorative for accessibility
        // services.
        Icon(
            modifier = Modifier.padding(8.dp),
            painter = painter,
            contentDescription = null,
            tint = OzonTheme.colors.ozTextPrimaryNegative,
        )
    }
}

@Preview
@Composable
private fun BadgePreview() {
    OzonTheme(false) {
        Badge(
            color = OzonTheme.colors.ozAccentAlert,
            painter = painterResource(R.drawable.icon_attr_errors),
        )
    }
}
