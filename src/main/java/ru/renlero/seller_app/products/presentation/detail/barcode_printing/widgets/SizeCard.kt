/*
 * Shows a tappable card with a large size label above a smaller caption, framed by a 2dp border in
 * a color the caller supplies. Background and shape have defaults, so callers normally pass only
 * the border color, the two strings and the click handler.
 */
package ru.renlero.seller_app.products.presentation.detail.barcode_printing.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import ru.renlero.uikit.theme.OzonSemanticColors
import ru.renlero.uikit.theme.OzonTheme

@Composable
internal fun SizeCard(
    modifier: Modifier = Modifier,
    borderColor: Color,
    size: String,
    text: String,
    backgroundColor: Color = OzonSemanticColors.current.cardBackground(),
    shape: Shape = RoundedCornerShape(
        6.dp
    ),
    onClick: () -> Unit,
) {
    // clickable is chained after the caller's modifier, so any padding or size the caller sets
    // applies outside the tap area, and the whole card responds to taps.
    Card(
        modifier = modifier.clickable { onClick.invoke() },
        shape = shape,
        backgroundColor = backgroundColor,
        border = BorderStroke(width = 2.dp, borderColor),
    ) {
        // 8dp inner padding; the texts stack from the top and are centered horizontally, so the
        // shorter text sits centered under the longer one.
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = size,
                color = OzonTheme.colors.textPrimary,
                style = OzonTheme.typography.title,
            )
            Text(
                text = text,
                color = OzonTheme.colors.textSecondary,
                style = OzonTheme.typography.caption,
            )
        }
    }
}

@Composable
private fun PreviewSizeCard() {
    OzonTheme {
        // Preview with a light gray border and the default background and shape.
        SizeCard(
            borderColor = Color.LightGray,
            size = "M",
            text = "Size",
            onClick = {},
        )
    }
}
