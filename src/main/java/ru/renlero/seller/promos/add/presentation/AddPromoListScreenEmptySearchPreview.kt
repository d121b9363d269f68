/*
 * Design-time preview with the search set to "query". The empty-search stub appears when the
 * state's pagination items are empty.
 */
package ru.renlero.seller.promos.add.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun AddPromoListScreenEmptySearchPreview() {
    OzonTheme {
        AddPromoListScreen(state = AddPromoListViewState(search = "query"), onAction = {})
    }
}
