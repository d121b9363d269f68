/*
 * Holds one optional string and a list of strings; clear resets them to null and empty.
 */
package products.detail.state

import app.cache.base.Resettable

class StringListState : Resettable {

    /** Одно строковое значение */
    var text: String? = null

    /** Несколько элементов */
    var items: List<String> = emptyList()

    override fun clear() {
        text = null
        items = emptyList()
    }

    override fun release() { }
}
