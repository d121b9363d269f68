package ru.renlero.seller.dashboard.master.domain.usecase

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.renlero.seller.dashboard.master.presentation.model.RatingItemData
import ru.renlero.seller.dashboard.settings.presentation.model.WidgetType
import dashboard.model.CompetitivePositionItemData
import dashboard.model.DashboardWidgetItem
import dashboard.model.FboWarehouseItemData
import dashboard.model.FbsWarehouseItemData
import dashboard.model.FinanceReportItemData
import dashboard.model.WarehousesItemData

class GetWidgetsUseCase(
    private val repository: DashboardWidgetRepository,
) {
    /**
     * Each widget first gets a loading placeholder, in repository order; loaded items then follow
     * in whatever order their loads finish. The flow completes only after every launched load has
     * sent, and cancelling collection cancels them.
     */
    fun execute(forceRefresh: Boolean = false, isFreshStart: Boolean = false): Flow<DashboardWidgetItem> = channelFlow {
        val widgets = repository.getWidgets()
        val warehouseMutex = Mutex()
        var warehouseDeferred: Deferred<WarehousesItemData?>? = null

        // FBS and FBO widgets share a single warehouse request
        suspend fun loadOrAwaitWarehouseData(): WarehousesItemData? = warehouseMutex.withLock {
            // Whichever of FBS or FBO locks first starts the request; the other finds the deferred
            // set and gets the same result, so loadWarehouseData runs at most once per execute
            // call. The lock is held through await, so the second caller waits for the first.
            if (warehouseDeferred == null) {
                warehouseDeferred = async { loadWarehouseData(forceRefresh = forceRefresh) }
            }
            warehouseDeferred?.await()
        }

        for (widget in widgets) {
            // Widget types without a branch here produce no items.
            when (widget.widgetType) {
                WidgetType.FINANCE_REPORT -> {
                    send(FinanceReportItemData(isLoading = true))
                    launch {
                        // A null result sends nothing, so the widget keeps its loading
                        // placeholder.
                        loadFinanceReport(forceRefresh = forceRefresh)?.let { send(it) }
                    }
                }
                WidgetType.COMPETITIVE_POSITION -> {
                    send(CompetitivePositionItemData().copy(isLoading = true))
                    launch {
                        // Competitive position also reloads on a fresh start, unlike the other
                        // widgets.
                        loadCompetitivePositionData(forceRefresh = forceRefresh || isFreshStart)?.let { send(it) }
                    }
                }
                WidgetType.RATING -> {
                    send(RatingItemData().copy(loading = true))
                    launch {
                        loadRatingData(forceRefresh = forceRefresh)?.let { send(it) }
                    }
                }
                WidgetType.FBS -> {
                    send(FbsWarehouseItemData().copy(isLoading = true))
                    launch {
                        val data = loadOrAwaitWarehouseData()
                        send(
                            when {
                                // Null warehouse data clears the loading state without flagging an
                                // error.
                                data == null -> FbsWarehouseItemData().copy(isLoading = false)
                                data.isLoading -> FbsWarehouseItemData().copy(isLoading = true)
                                data.isError -> FbsWarehouseItemData().copy(isError = true)
                                else -> FbsWarehouseItemData(waterfall = data.fbs, summary = data.summary)
                            },
                        )
                    }
                }
                WidgetType.FBO -> {
                    send(FboWarehouseItemData(isLoading = true))
                    launch {
                        val data = loadOrAwaitWarehouseData()
                        send(
                            when {
                                data == null -> FboWarehouseItemData(isLoading = false)
                                data.isLoading -> FboWarehouseItemData(isLoading = true)
                                data.isError -> FboWarehouseItemData(isError = true)
                                else -> FboWarehouseItemData(waterfall = data.fbo)
                            },
                        )
                    }
                }
                else -> Unit
            }
        }
    }
}
