/*
 * A function object that selects the warning control color from the given semantic color set.
 */
package ru.renlero.seller.postings.carriages.list.master.presentation.model

import androidx.compose.ui.graphics.Color
import ru.renlero.uikit.theme.OzonSemanticColors

object CarriageListMocksColor5 : (OzonSemanticColors) -> Color {
    override fun invoke(colors: OzonSemanticColors): Color = colors.ozCtrlWarning
}
