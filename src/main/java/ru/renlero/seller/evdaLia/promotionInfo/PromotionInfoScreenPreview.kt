/*
 * Renders the screen in a design-time preview inside OzonTheme; the empty lambda makes every
 * button click do nothing.
 */
package ru.renlero.seller.evdaLia.promotionInfo

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun PromotionInfoScreenPreview() {
    OzonTheme(false) {
        PromotionInfoScreen { }
    }
}
