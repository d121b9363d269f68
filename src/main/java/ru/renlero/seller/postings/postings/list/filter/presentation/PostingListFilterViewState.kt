/*
 * Immutable snapshot of the filter screen, holding the current and previous mode and three
 * selection lists, with helpers that read the selected warehouse and its selected sub-item.
 */
package ru.renlero.seller.postings.postings.list.filter.presentation

import delivery.SelectionItem

data class PostingListFilterViewState(
    val mode: Mode,
    val previousMode: Mode,
    val warehouses: List<SelectionItem>,
    val statuses: List<SelectionItem>,
    val methods: List<SelectionItem>,
) {
    enum class Mode {
        NONE,
        STATUS_FBO,
        STATUS,
        STATUS_BACK,
        WAREHOUSE,
        WAREHOUSE_BACK,
        STATUS_AND_WAREHOUSE,
        METHOD,
    }

    /**
     * Returns the id of the first selected warehouse, or an empty string when the list is empty or
     * nothing is selected.
     */
    fun getSelectedWarehouseName(): String =
        warehouses.firstOrNull { it.isSelected }?.id.orEmpty()

    // Selected sub-item of the selected warehouse.
    fun getSelectedStatusName(): String =
        warehouses
            .firstOrNull { it.isSelected }
            ?.subItems
            ?.firstOrNull { it.isSelected }
            ?.id
            .orEmpty()

    companion object {
        // Starting state with mode NONE and empty lists, so both getters return an empty string.
        val DEFAULT = PostingListFilterViewState(
            mode = Mode.NONE,
            previousMode = Mode.NONE,
            warehouses = emptyList(),
            statuses = emptyList(),
            methods = emptyList(),
        )
    }
}
