/*
 * Wraps an item key function in a lambda that passes each call straight through.
 */
package ru.renlero.seller_app.core.ui.compose.widget

internal fun ReorderableItemsKeyAdapter(
    key: (item: Any?) -> Any,
): (item: Any?) -> Any = { item ->
    key(item)
}
