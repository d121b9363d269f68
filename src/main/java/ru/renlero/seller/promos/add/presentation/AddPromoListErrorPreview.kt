/*
 * Design-time preview of the add-promo list screen in its no-internet error state, with a no-op
 * action callback.
 */
package ru.renlero.seller.promos.add.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun AddPromoListErrorPreview() {
    OzonTheme {
        AddPromoListScreen(state = AddPromoListViewState(isNoInternetError = true), onAction = {})
    }
}
