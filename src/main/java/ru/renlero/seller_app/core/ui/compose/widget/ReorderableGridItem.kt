/*
 * Wraps column content in a lazy-grid item lambda that registers with the reorder state under the
 * given key. The dragging flag that ReorderableItem passes in is dropped, so content never sees
 * it.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import ru.renlero.seller_app.core.ui.compose.utils.reorderable.ReorderableItem
import ru.renlero.seller_app.core.ui.compose.utils.reorderable.ReorderableState

internal fun ReorderableGridItem(
    reorderableState: ReorderableState,
    key: Any?,
    content: @Composable ColumnScope.() -> Unit,
): @Composable LazyGridItemScope.() -> Unit = {
    ReorderableItem(reorderableState, key) { _ ->
        content()
    }
}
