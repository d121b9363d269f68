/*
 * Shows the loaded carriage list. Each entry of state.content becomes a CarriageItemWidget
 * followed by a divider, inside a full-size lazy column. Actions raised by an item are passed
 * unchanged to onAction.
 */
package ru.renlero.seller.postings.carriages.list.master.presentation.widgets

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.renlero.seller.postings.carriages.list.master.presentation.CarriageListAction
import ru.renlero.seller.postings.carriages.list.master.presentation.CarriageListViewState
import ru.renlero.seller_app.core.ui.presentation.hitch.HitchLazyColumn

@Composable
fun CarriageListWidget(
    state: CarriageListViewState,
    onAction: (CarriageListAction) -> Unit,
) {
    HitchLazyColumn(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // listKey keys each item so its composition follows the item when the list changes. Lazy
        // lists reject duplicate keys, so listKey must be unique across content.
        itemsIndexed(
            items = state.content,
            key = { _, item -> item.listKey }
        ) { _, item ->
            CarriageItemWidget(item, onAction)
            Divider()
        }
    }
}
