/*
 * Reads the primary text color from the given semantic colors and holds no state.
 */
package ru.renlero.seller.returns.detail.master.mappers

import androidx.compose.ui.graphics.Color
import ru.renlero.uikit.theme.OzonSemanticColors

object TimerTextColorPrimary {

    fun get(semanticColors: OzonSemanticColors): Color = semanticColors.ozTextPrimary
}
