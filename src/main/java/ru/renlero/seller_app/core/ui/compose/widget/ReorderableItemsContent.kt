/*
 * Adapts item-only grid content to the index-based form a lazy grid calls by reading items[index].
 * An index outside the list throws.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal fun ReorderableItemsContent(
    items: List<Any?>,
    itemContent: @Composable LazyGridItemScope.(item: Any?) -> Unit,
): @Composable LazyGridItemScope.(index: Int) -> Unit = { index ->
    itemContent(items[index])
}
