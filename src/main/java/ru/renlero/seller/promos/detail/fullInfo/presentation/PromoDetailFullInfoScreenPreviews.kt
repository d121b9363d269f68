/*
 * Draws the promotion full-info screen in the app theme with sample promotion info and a trailing
 * lambda that does nothing.
 */
package ru.renlero.seller.promos.detail.fullInfo.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import promo.preview.PromoDetailPreview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private  fun PromoDetailFullScreenPreview() {
    OzonTheme {
        PromoDetailFullInfoScreen(
            info = PromoDetailPreview.promoDetailInfo,
        ) { }
    }
}
