/*
 * Previews an empty box filled with a linear gradient built from the deep blue shimmer palette.
 */
package ru.renlero.seller.promos.list.presentation.widgets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import drawing.gradientBackground
import uikit.linearGradientBrush

@Preview(showBackground = true)
@Composable
fun PromoBackgroundGradientPreview() {
    // zipColorsWithStops returns an array, which the spread operator passes as the brush's vararg
    // entries; the angle is set to 135f.
    val sampleBrush = linearGradientBrush(
        *ShimmerGradientPalettes.zipColorsWithStops(
            ShimmerGradientPalettes.deepBlueGradientColors
        ),
        angle = 135f,
    )

    // The box has no content, so the preview shows only the gradient at a fixed 343 by 192 dp
    // size.
    Box(
        modifier = Modifier
            .gradientBackground(sampleBrush)
            .size(343.dp, 192.dp)
    )
}
