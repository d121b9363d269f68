/*
 * Keeps postings by number, warehouse and status filters, counts and selection in mutable fields
 * that callers read and write directly. getPosting is a plain lookup in postingsByNumber that
 * reads only the cache. Because release is empty, cached data lives until clear is called.
 */
package ru.renlero.seller.postings.postings.common.data

import app.cache.base.Resettable
import delivery.DateRange
import delivery.DeliveryMethodVO
import delivery.WarehouseVO
import ru.renlero.seller.postings.postings.common.data.model.dto.CountsByDeliveryMethodDTO
import ru.renlero.seller.postings.postings.common.data.model.dto.CountsByStatusDTO
import ru.renlero.seller.postings.postings.common.data.model.dto.PostingDTO
import ru.renlero.seller.postings.postings.common.presentation.vo.PostingStatusVO
import java.time.LocalDate

/**
 * In-memory cache for postings, counts, filters and selection state.
 *
 * [clear] resets everything except [deliveryFilter] and [archiveFilter].
 */
class PostingInMemoryStorage : Resettable {

    /**
     * LinkedHashMap keeps postings in insertion order; storing an existing number again replaces
     * its value but keeps its original position.
     */
    val postingsByNumber = LinkedHashMap<String, PostingDTO>()

    // ── Sort / warehouse filters ───────────────────────────────────────
    var sortMode: DateRange = DateRange.LastMonth
    var primaryFilter: WarehouseVO? = null
    var secondaryFilter: WarehouseVO? = null
    var tertiaryFilter: WarehouseVO? = null
    var dateRange: DeliveryMethodVO? = null
    var countsByDeliveryMethod = emptyList<CountsByDeliveryMethodDTO>()
    var countsByStatus = emptyList<CountsByStatusDTO>()
    var filters: List<WarehouseVO> = emptyList()

    // ── Status filters ─────────────────────────────────────────────────
    var statusFilter: PostingStatusVO = PostingStatusVO.ALL
    var deliveryFilter: PostingStatusVO = PostingStatusVO.ALL
    var archiveFilter: PostingStatusVO = PostingStatusVO.ALL
    /** The analytics event of the filter dialog that set the filters last, null for the chip dialogs. */
    var confirmationEvent: String? = null

    // ── Selection ──────────────────────────────────────────────────────
    var selectedDate: LocalDate? = null
    var selectedPostingNumber: String? = null

    /**
     * Returns null when the number was never stored or the map has been cleared since; no server
     * call is made.
     */
    fun getPosting(postingNumber: String): PostingDTO? =
        postingsByNumber[postingNumber]

    /**
     * Restores the declared defaults: sortMode goes back to DateRange.LastMonth, statusFilter to
     * ALL, the count and filter lists to empty, and every nullable field to null.
     */
    override fun clear() {
        selectedPostingNumber = null
        postingsByNumber.clear()
        sortMode = DateRange.LastMonth
        primaryFilter = null
        secondaryFilter = null
        tertiaryFilter = null
        dateRange = null
        countsByDeliveryMethod = emptyList()
        countsByStatus = emptyList()
        filters = emptyList()
        statusFilter = PostingStatusVO.ALL
        confirmationEvent = null
        selectedDate = null
    }

    override fun release() {}
}
