/*
 * Holds a ready composable lambda that draws a price-rate gradient over the theme's primary
 * background, filling whatever space it is given.
 */
package ru.renlero.seller.products.garmeZo.presentation.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import ru.renlero.uikit.theme.OzonTheme

internal val gradientLambda: @Composable () -> Unit = {
    Box(modifier = Modifier.background(color = OzonTheme.colors.ozBgPrimary, shape = RectangleShape)) {
        // The left and right values are fixed, so every use of this lambda draws the same
        // gradient.
        PriceRateGradient(modifier = Modifier.fillMaxSize(1f), leftValue = 0.05f, rightValue = 0.95f)
    }
}
