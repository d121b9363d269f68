/*
 * Turns an item-only span function into the index form a lazy grid calls. The item is read as
 * items[index] inside the span scope.
 */
package ru.renlero.seller_app.core.ui.compose.widget

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal fun ReorderableItemsItemSpan(
    items: List<Any?>,
    span: LazyGridItemSpanScope.(item: Any?) -> GridItemSpan,
): LazyGridItemSpanScope.(index: Int) -> GridItemSpan = { index ->
    span(items[index])
}
