/*
 * Previews the default promo gradient by filling a 343 by 192 dp box with a linear gradient built
 * from the default promo colors.
 */
package ru.renlero.seller_app.promos.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Composable
@Preview(showBackground = true)
private fun PromoBackgroundGradientPreview() {
    // An infinite x for the end point makes Compose resolve it to the drawn width. The gradient
    // then runs horizontally from the box's left edge to its right edge.
    val gradientBackground = Brush.linearGradient(
        PromoGradientDefaults.defaultPromoGradientColor().toList(),
        start = Offset.Zero,
        end = Offset(Float.POSITIVE_INFINITY, 0f)
    )
    // The box has no content, so its fixed size alone sets the area the gradient fills.
    Box(
        modifier = Modifier
            .background(gradientBackground)
            .size(343.dp, 192.dp)
    )
}
