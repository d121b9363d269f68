/*
 * Shows a price color index as a chip. The index picks a pale background and a stronger text color
 * from the theme, and both are passed to ChipWithText with the given text.
 */
package ru.renlero.seller.products.detail.editPrice.presentation.widgets

import androidx.compose.runtime.Composable
import ru.renlero.seller.products.common.api.presentation.model.PriceColorIndexVO
import ru.renlero.uikit.theme.OzonTheme
import ru.renlero.uikit.widgets.ChipWithText

@Composable
fun PriceColorIndexLabel(
    text: String,
    color: PriceColorIndexVO,
) {
    // RED, YELLOW and GREEN each get their own color pair. Every other PriceColorIndexVO value
    // shares the fresh pair, so the two when blocks must stay in step.
    val background = when (color) {
        PriceColorIndexVO.RED -> OzonTheme.colors.ozHoverSalePale
        PriceColorIndexVO.YELLOW -> OzonTheme.colors.ozCtrlWarningPale
        PriceColorIndexVO.GREEN -> OzonTheme.colors.ozCtrlPositivePale
        else -> OzonTheme.colors.ozCtrlFreshPale
    }
    val textColor = when (color) {
        PriceColorIndexVO.RED -> OzonTheme.colors.ozCtrlSale
        PriceColorIndexVO.YELLOW -> OzonTheme.colors.ozHoverWarning
        PriceColorIndexVO.GREEN -> OzonTheme.colors.ozHoverPositive
        else -> OzonTheme.colors.ozHoverFresh
    }
    ChipWithText(
        text = text,
        color = textColor,
        background = background,
    )
}
