package ru.renlero.seller_app.core.ui.compose.widget.products

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** One placeholder row of a list shimmer: the item's content stacked in the row's bounds. */
@Composable
internal fun RowItem(
    item: @Composable ColumnScope.() -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        item()
    }
}
