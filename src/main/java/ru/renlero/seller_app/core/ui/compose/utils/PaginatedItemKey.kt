/*
 * Takes the key from the PaginationItem itself, ignoring its index.
 */
package ru.renlero.seller_app.core.ui.compose.utils

import pagination.PaginationItem

object PaginatedItemKey : (Int, PaginationItem<*>) -> Any {

    override fun invoke(index: Int, item: PaginationItem<*>): Any {
        return item.key
    }
}
