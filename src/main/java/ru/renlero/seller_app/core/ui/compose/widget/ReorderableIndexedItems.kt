/*
 * Builds the per-index content lambda for a reorderable lazy grid. For each index it fetches the
 * item from items and derives its key through keyFunction. It then wraps the content in
 * ReorderableItem, which passes its dragging flag on to itemContent together with the index and
 * item. An index outside the list throws.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import ru.renlero.seller_app.core.ui.compose.utils.reorderable.ReorderableItem
import ru.renlero.seller_app.core.ui.compose.utils.reorderable.ReorderableState

internal fun ReorderableIndexedItems(
    items: List<Any?>,
    reorderableState: ReorderableState,
    keyFunction: (Any?) -> Any,
    itemContent: @Composable ColumnScope.(index: Int, item: Any?, isDragging: Boolean) -> Unit
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val item = items[index]

    ReorderableItem(
        reorderableState,
        keyFunction.invoke(item)
    ) { isDragging ->
        itemContent.invoke(this, index, item, isDragging)
    }
}
