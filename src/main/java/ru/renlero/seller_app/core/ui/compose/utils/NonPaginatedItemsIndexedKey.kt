/*
 * Class-form function from an Int index to an Any value.
 */
package ru.renlero.seller_app.core.ui.compose.utils

class NonPaginatedItemsIndexedKey : (Int) -> Any {

    override fun invoke(index: Int): Any {
        throw NullPointerException()
    }
}
