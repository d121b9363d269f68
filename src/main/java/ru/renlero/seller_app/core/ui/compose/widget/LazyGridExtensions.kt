/*
 * Adds one lazy-grid item per list element, keyed by the caller's key function and all sharing one
 * content type, with each item's content built by ReorderableIndexedItems from the list, the
 * reorderable state and that key.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import ru.renlero.seller.products.editCreate.media.presentation.widgets.EditMediaGridContentType
import ru.renlero.seller_app.core.ui.compose.utils.reorderable.ReorderableState

/**
 * Keys must be distinct within the list, as lazy grids require; the unchecked casts to T assume
 * the values passed back are elements of items.
 */
fun <T> LazyGridScope.reorderableItemsIndexed(
    items: List<T>,
    key: (item: T) -> Any,
    contentType: EditMediaGridContentType,
    reorderableState: ReorderableState,
    itemContent: @Composable ColumnScope.(index: Int, item: T, isDragging: Boolean) -> Unit
) = items(
    count = items.size,
    key = { key(items[it]) },
    contentType = { contentType },
    itemContent = ReorderableIndexedItems(items, reorderableState, { key(it as T) }) { index, item, isDragging ->
        itemContent(index, item as T, isDragging)
    }
)
