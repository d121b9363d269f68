/*
 * Holds the current search query, page number, warehouse name and sort order, all null until set;
 * clear nulls every one of them.
 */
package ru.renlero.seller.postings.postings.common.data

import app.cache.base.Resettable

class SearchStorage : Resettable {

    var query: String? = null
    var pageNumber: Int? = null
    var warehouseName: String? = null
    var sortOrder: String? = null

    override fun clear() {
        query = null
        pageNumber = null
        warehouseName = null
        sortOrder = null
    }

    override fun release() {}
}
