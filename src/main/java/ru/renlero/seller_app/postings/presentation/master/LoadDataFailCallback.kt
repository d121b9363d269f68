/*
 * Applies a failed postings load to the view state in one of three ways. If the paging's error
 * version has an error item, only the paging is replaced. If data was already shown and the
 * filters did not change, the old list stays and an error message is shown. Otherwise the screen
 * switches to its error state but still records the requested filters.
 */
package ru.renlero.seller_app.postings.presentation.master

import ru.renlero.seller_app.common.util.RxError
import ru.renlero.seller_app.postings.data.model.PreferredWarehouse
import ru.renlero.seller_app.postings.presentation.model.PostingPeriodFilter
import ru.renlero.seller_app.postings.presentation.model.PostingStatusFilter

class LoadDataFailCallback(
    private val model: PostingsViewModel,
    private val hasData: Boolean,
    private val isFilterChanged: Boolean,
    private val warehouse: PreferredWarehouse?,
    private val search: String?,
    private val statusFilter: PostingStatusFilter?,
    private val periodFilter: PostingPeriodFilter?
) : (RxError) -> Unit {

    override fun invoke(error: RxError) {
        model.onError(error)
        val errorPaging = model.viewState.paging.withError()
        model.viewState = when {
            errorPaging.errorItem != null -> model.viewState.copy(
                paging = errorPaging
            )
            hasData && !isFilterChanged -> {
                model.showErrorMessage()
                model.viewState.copy(isLoading = false, isRefreshing = false)
            }
            else -> model.viewState.let {
                // A null warehouse falls back to the one already in the view state.
                val selectedWarehouse = warehouse ?: it.warehouse
                it.copy(
                    isLoading = false,
                    isError = true,
                    isRefreshing = false,
                    showFilters = it.showFilters,
                    warehouse = selectedWarehouse,
                    searchQuery = search,
                    statusFilter = if (selectedWarehouse != null && statusFilter != null) {
                        // The status filter is adapted to the warehouse type; without a warehouse
                        // or a status filter it is cleared.
                        statusFilter.forWarehouseType(selectedWarehouse.type)
                    } else {
                        null
                    },
                    periodFilter = periodFilter,
                    showCarriageButton = null
                )
            }
        }
    }
}
