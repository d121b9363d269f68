/*
 * A function object that selects the negative text color from the supplied semantic color set.
 */
package ru.renlero.seller.postings.carriages.list.master.presentation.model

import androidx.compose.ui.graphics.Color
import ru.renlero.uikit.theme.OzonSemanticColors

object CarriageListMocksColor1 : (OzonSemanticColors) -> Color {
    override fun invoke(colors: OzonSemanticColors): Color = colors.ozTextNegative
}
