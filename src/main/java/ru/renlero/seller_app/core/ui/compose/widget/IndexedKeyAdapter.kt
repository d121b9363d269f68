package ru.renlero.seller_app.core.ui.compose.widget

// Adapts an item-only key function to the (index, item) form; the index is ignored.
internal class IndexedKeyAdapter(
    private val keyFunction: (Any?) -> Any
) : (Int, Any?) -> Any {

    /**
     * Since the index is dropped, the key stays with the item when its position changes.
     */
    override fun invoke(index: Int, item: Any?): Any {
        return keyFunction.invoke(item)
    }
}
