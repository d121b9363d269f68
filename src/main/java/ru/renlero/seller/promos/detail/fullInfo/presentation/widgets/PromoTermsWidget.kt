/*
 * Shows PromoTermsWidget in the design preview, given the shared sample highlights and a no-op
 * action, so taps do nothing.
 */
package ru.renlero.seller.promos.detail.fullInfo.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import promo.preview.PromoDetailPreview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun PromoTermsWidgetPreview() {
    OzonTheme {
        PromoTermsWidget(
            content = PromoDetailPreview.highlights,
            onAction = {}
        )
    }
}
