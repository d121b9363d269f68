/*
 * Holds in-memory returns state shared by every holder of the same instance: returns keyed by id,
 * layout data paired with an optional string, filter item lists, loaded details, a date and a
 * dialog selection. All fields are public and mutable, so callers write them directly;
 * ReturnRepository fills returnsById after each list request.
 */
package ru.renlero.seller.returns.common.data

import app.cache.base.Resettable
import java.time.LocalDate
import java.util.TreeMap
import kotlin.Pair
import ru.renlero.seller.returns.common.data.model.dto.ReturnDTO
import ru.renlero.seller.returns.detail.common.data.dto.DalreMexDTO
import ru.renlero.seller.returns.detail.master.data.response.ReturnDetailsResponse
import ru.renlero.seller.returns.list.master.presentation.model.ReturnFilterItemVO
import returns.filter.PickRadioDialogData

/**
 * clear() puts every field back to its initial value. release() does nothing.
 */
class ReturnCache : Resettable {

    /**
     * TreeMap keeps entries sorted by id string, and putting an existing id replaces the earlier
     * entry.
     */
    val returnsById = TreeMap<String, ReturnDTO>()
    val visualLayoutsById = TreeMap<String, Pair<String?, DalreMexDTO>>()
    var items: List<ReturnFilterItemVO> = emptyList()
    var displayedItems: List<ReturnFilterItemVO> = emptyList()
    var details: ReturnDetailsResponse? = null
    var date: LocalDate? = null
    var layoutState: PickRadioDialogData? = null

    override fun clear() {
        details = null
        items = emptyList()
        displayedItems = emptyList()
        returnsById.clear()
        visualLayoutsById.clear()
        date = null
        layoutState = null
    }

    override fun release() {}
}
