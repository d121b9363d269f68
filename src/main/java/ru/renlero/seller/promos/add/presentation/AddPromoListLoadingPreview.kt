/*
 * Design-time preview of the add-promo list screen with the parandja loading overlay shown over
 * it, inside the theme.
 */
package ru.renlero.seller.promos.add.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun AddPromoListLoadingPreview() {
    OzonTheme {
        AddPromoListScreen(state = AddPromoListViewState(isParandjaLoading = true), onAction = {})
    }
}
