/*
 * Resolves a grid index to a key by applying key to items[index].
 */
package ru.renlero.seller_app.core.ui.compose.widget

internal fun ReorderableItemsKeyFallback(
    items: List<Any?>,
    key: (item: Any?) -> Any,
): (index: Int) -> Any = { index ->
    key(items[index])
}
