/*
 * Turns an index into a key by reading items[index] and passing both the index and item to
 * keyFunction.
 */
package ru.renlero.seller_app.core.ui.compose.widget

internal class IndexedItemKey(
    private val keyFunction: (index: Int, item: Any?) -> Any,
    private val items: List<Any?>
) : (Int) -> Any {

    override fun invoke(index: Int): Any {
        val item = items[index]
        return keyFunction.invoke(index, item)
    }
}
