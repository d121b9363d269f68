/*
 * Draws a tappable card that stacks a size label above a smaller caption in a rounded, bordered
 * surface. The caller supplies the border color and the click handler, and the card keeps no state
 * of its own; the two previews differ only in border color.
 */
package ru.renlero.seller.products.editCreate.barcode.presentation.barcodePrinting.widgets

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.unit.dp

import ru.renlero.uikit.theme.OzonTheme

/**
 * The default shape rounds each corner by 6 percent of the shorter side, because
 * RoundedCornerShape's Int overload takes a percentage.
 */
@Composable
fun SizeCard(
    modifier: Modifier = Modifier,
    borderColor: Color,
    size: String,
    text: String,
    backgroundColor: Color = OzonTheme.colors.ozBgSecondary,
    shape: Shape = RoundedCornerShape(6),
    onClick: () -> Unit,
) {
    // Clickable is chained onto the caller's modifier, so taps register across the whole surface.
    Surface(
        modifier = modifier.clickable { onClick() },
        shape = shape,
        color = backgroundColor,
        border = BorderStroke(width = 2.dp, SolidColor(borderColor)),
    ) {
        // Padding sits inside the border, keeping both texts 8 dp clear of it.
        Column(
            modifier = Modifier.padding(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = size,
                color = OzonTheme.colors.ozTextPrimary,
                style = OzonTheme.typography.bodyL,
            )
            // The secondary color and caption style keep this line visually below the size label.
            Text(
                text = text,
                color = OzonTheme.colors.ozTextSecondary,
                style = OzonTheme.typography.caption,
            )
        }
    }
}

@Composable
private fun SizeCardOffPreview() {
    OzonTheme {
        SizeCard(
            size = "30x20",
            text = "Карточка",
            borderColor = OzonTheme.colors.ozAccentPrimary,
            onClick = { },
        )
    }
}

/**
 * Same card as above, but with the background-quaternary color as its border.
 */
@Composable
private fun SizeCardOnPreview() {
    OzonTheme {
        SizeCard(
            size = "30x20",
            text = "Карточка",
            borderColor = OzonTheme.colors.ozBgQuaternary,
            onClick = { },
        )
    }
}
