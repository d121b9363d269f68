/*
 * Stores a warehouse and delivery-method selection, found by id, in the shared posting storage,
 * shifting earlier selections down one slot.
 */
package ru.renlero.seller.postings.postings.common.domain

import ru.renlero.seller.postings.postings.common.data.PostingInMemoryStorage

class PostingSelector(
    private val postingCache: PostingInMemoryStorage,
) {
    fun selectPosting(warehouseId: String, deliveryMethodId: String) {
        postingCache.apply {
            primaryFilter = filters.find { it.id == warehouseId }
            // A null secondary slot leaves the tertiary one unchanged.
            secondaryFilter?.let { tertiaryFilter = secondaryFilter }
            secondaryFilter = primaryFilter
            dateRange = primaryFilter?.deliveryMethods?.find { it.id == deliveryMethodId }
        }
    }
}
