/*
 * Selects the warning control color from the supplied semantic colors, usable wherever a color
 * function is expected.
 */
package ru.renlero.seller.postings.carriages.list.master.presentation.model

import androidx.compose.ui.graphics.Color
import ru.renlero.uikit.theme.OzonSemanticColors

object CarriageListMocksColor2 : (OzonSemanticColors) -> Color {
    override fun invoke(colors: OzonSemanticColors): Color = colors.ozCtrlWarning
}
