/*
 * Shows the top bar in the IDE preview inside OzonTheme, with a default view state and an action
 * handler that ignores every action.
 */
package ru.renlero.seller.promos.add.presentation.widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import ru.renlero.seller.promos.add.presentation.AddPromoListViewState
import ru.renlero.uikit.theme.OzonTheme

@Preview
@Composable
fun AddPromoListScreenTopBarPreview() {
    OzonTheme {
        AddPromoListScreenTopBar(
            state = AddPromoListViewState(),
            onAction = {}
        )
    }
}
