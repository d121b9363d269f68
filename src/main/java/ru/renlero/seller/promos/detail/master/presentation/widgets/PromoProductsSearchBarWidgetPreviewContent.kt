/*
 * Previews the search bar inside OzonTheme using a default PromoDetailViewState.
 */
package ru.renlero.seller.promos.detail.master.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.seller.promos.detail.master.presentation.PromoDetailViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
private fun PromoProductsSearchBarWidgetPreview() {
    OzonTheme {
        // onAction does nothing here, so typing or tapping in the preview changes no state.
        PromoProductsSearchBarWidget(
            state = PromoDetailViewState(),
            onAction = {},
        )
    }
}
