/*
 * Draws the full-info content in the app theme with sample promotion info; clicking the terms does
 * nothing.
 */
package ru.renlero.seller.promos.detail.fullInfo.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import promo.preview.PromoDetailPreview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun PromoFullInfoPreview() {
    OzonTheme {
        PromoFullInfo(
            info = PromoDetailPreview.promoDetailInfo,
            onTermsClicked = {}
        )
    }
}
