/*
 * Design-time preview of the add-promo list screen while isLoading is set, showing the shimmer
 * instead of content.
 */
package ru.renlero.seller.promos.add.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun AddPromoListScreenLoadingPreview() {
    OzonTheme {
        AddPromoListScreen(state = AddPromoListViewState(isLoading = true), onAction = {})
    }
}
