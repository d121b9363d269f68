/*
 * Wraps one SearchFilterState so it can be passed around as a single value.
 */
package ru.renlero.seller.postings.carriages.list.master.domain

import search2.SearchFilterState

class CarriageCacheHolder(
    val carriageCache: SearchFilterState,
)
