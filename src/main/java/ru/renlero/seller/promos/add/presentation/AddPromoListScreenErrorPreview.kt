/*
 * Design-time preview of the add-promo list screen in its generic load-error state, with a no-op
 * action callback.
 */
package ru.renlero.seller.promos.add.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun AddPromoListScreenErrorPreview() {
    OzonTheme {
        AddPromoListScreen(state = AddPromoListViewState(isError = true), onAction = {})
    }
}
