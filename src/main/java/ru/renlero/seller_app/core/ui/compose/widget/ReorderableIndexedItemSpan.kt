/*
 * Adapts an (index, item) span function to the index-only form a lazy grid calls. The item is
 * looked up in items inside the span scope.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal fun ReorderableIndexedItemSpan(
    items: List<Any?>,
    span: LazyGridItemSpanScope.(index: Int, item: Any?) -> GridItemSpan,
): LazyGridItemSpanScope.(index: Int) -> GridItemSpan = { index ->
    span(index, items[index])
}
