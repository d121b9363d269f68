/*
 * Lists the segment kinds a price rate bar can show and maps each kind to a theme color; color()
 * is composable because it reads the theme colors from the current composition.
 */
package ru.renlero.seller.products.garmeZo.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import ru.renlero.uikit.theme.OzonTheme

enum class PriceRateValues {
    Red,
    Yellow,
    Green,
    WithoutRate;

    @Composable
    fun color(): Color =
        when (this) {
            Red -> OzonTheme.colors.ozCtrlSale
            Yellow -> OzonTheme.colors.ozTextWarning
            Green -> OzonTheme.colors.ozTextPositive
            WithoutRate -> OzonTheme.colors.ozTextFresh
        }

    companion object
}
