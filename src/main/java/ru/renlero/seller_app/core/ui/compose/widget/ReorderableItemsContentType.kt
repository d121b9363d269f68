/*
 * Maps a grid index to a content type through the item at that index.
 */
package ru.renlero.seller_app.core.ui.compose.widget

internal fun ReorderableItemsContentType(
    items: List<Any?>,
    contentType: (item: Any?) -> Any?,
): (index: Int) -> Any? = { index ->
    contentType(items[index])
}
