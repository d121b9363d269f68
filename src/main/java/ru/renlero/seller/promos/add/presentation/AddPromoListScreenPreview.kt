/*
 * Design-time preview of the add-promo list screen built from a default view state, with a no-op
 * callback.
 */
package ru.renlero.seller.promos.add.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun AddPromoListScreenPreview() {
    OzonTheme {
        AddPromoListScreen(state = AddPromoListViewState(), onAction = {})
    }
}
