/*
 * Holds a composable lambda that draws a PriceRate widget with fixed values over the theme's
 * primary background, filling its bounds.
 */
package ru.renlero.seller.products.garmeZo.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import ru.renlero.uikit.theme.OzonTheme

internal val priceRateLambda: @Composable () -> Unit = {
    Box(modifier = Modifier.background(color = OzonTheme.colors.ozBgPrimary, shape = RectangleShape)) {
        // Red 25, yellow 25 and green 50 sum to 100, and Green is passed as the selected rate.
        PriceRate(
            modifier = Modifier.fillMaxSize(1f),
            redValue = 25f,
            yellowValue = 25f,
            greenValue = 50f,
            selectedRate = PriceRateValues.Green
        )
    }
}
