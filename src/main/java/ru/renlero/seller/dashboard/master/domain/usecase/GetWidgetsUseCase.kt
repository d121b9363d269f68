/*
 * Builds the dashboard's widget stream as a channel flow. For each configured widget it first
 * sends a loading placeholder, then launches a child coroutine that loads that widget's data and
 * sends the result into the same channel. Results therefore arrive in the order they complete, not
 * in list order. Each loader wraps its use case in a Result, rethrows cancellation and
 * ServerException.Unauthorized, and turns any other failure into an error item. A loader returns
 * null, and nothing follows the placeholder, when a feature flag or a stored visibility setting
 * hides the widget. The FBS and FBO widgets share one warehouse request behind a mutex.
 */
package ru.renlero.seller.dashboard.master.domain.usecase

import competitive.position.CompetitivePositionVO
import dashboard.model.CompetitivePositionItemData
import dashboard.model.DashboardWidgetItem
import dashboard.model.FboWarehouseItemData
import dashboard.model.FbsWarehouseItemData
import dashboard.model.FinanceReportHistoryData
import dashboard.model.FinanceReportItemData
import dashboard.model.WarehousesItemData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.renlero.seller.calviLor.api.core.GrowthFeatureFlags
import ru.renlero.seller.dashboard.common.data.storage.DashboardSettingsRepository
import ru.renlero.seller.dashboard.finaceHistory.master.domain.GetFinanceReportUseCase
import ru.renlero.seller.dashboard.master.presentation.model.RatingItemData
import ru.renlero.seller.dashboard.settings.presentation.model.WidgetSettingsDelegate
import ru.renlero.seller.dashboard.settings.presentation.model.WidgetType
import ru.renlero.seller_app.R
import ru.renlero.seller_app.core.network.ServerException
import util.isFeatureDisabled
import util.toImmutableList

class GetWidgetsUseCase(
    private val widgetSettingsDelegate: WidgetSettingsDelegate,
    private val getFinanceReportRenewedUseCase: GetFinanceReportUseCase,
    private val getWarehouseDataUseCase: GetWarehouseDataUseCase,
    private val getCompetitivePositionUseCase: GetCompetitivePositionUseCase,
    private val getRatingUseCase: GetRatingsUseCase,
    private val settingsRepository: DashboardSettingsRepository,
) {
    /**
     * forceRefresh is passed to every loader, but isFreshStart only forces a refresh of the
     * competitive position. The channelFlow does not complete until all launched children finish.
     * An Unauthorized thrown in any child cancels its siblings and fails the whole flow with that
     * exception.
     */
    fun execute(forceRefresh: Boolean = false, isFreshStart: Boolean = false): Flow<DashboardWidgetItem> = channelFlow {
        val widgets = widgetSettingsDelegate.widgetsProvider.buildWidgetItems()
        // The mutex and the deferred are created again on each collection, so each new collection
        // makes its own warehouse request.
        val warehouseMutex = Mutex()
        var warehouseDeferred: Deferred<WarehousesItemData?>? = null

        // FBS and FBO widgets share a single warehouse request
        suspend fun loadOrAwaitWarehouseData(): WarehousesItemData? = warehouseMutex.withLock {
            // The first caller starts the request with async in the flow's scope. Because the lock
            // is held through await, a second caller waits for the lock and then reads the already
            // completed deferred instead of starting another request.
            if (warehouseDeferred == null) {
                warehouseDeferred = async { loadWarehouseData(refresh = forceRefresh) }
            }
            warehouseDeferred?.await()
        }

        for (widget in widgets) {
            when (widget.widgetType) {
                WidgetType.FINANCE_REPORT -> {
                    send(FinanceReportItemData(isLoading = true))
                    launch {
                        // A null result, from a hidden widget, sends nothing, so the collector
                        // keeps the loading placeholder it already received.
                        loadFinanceReport(refresh = forceRefresh)?.let { send(it) }
                    }
                }
                WidgetType.COMPETITIVE_POSITION -> {
                    send(CompetitivePositionItemData().copy(isLoading = true))
                    launch {
                        loadCompetitivePositionData(refresh = forceRefresh || isFreshStart)?.let { send(it) }
                    }
                }
                WidgetType.RATING -> {
                    send(RatingItemData().copy(isLoading = true))
                    launch {
                        loadRatingData(refresh = forceRefresh)?.let { send(it) }
                    }
                }
                WidgetType.FBS -> {
                    send(FbsWarehouseItemData().copy(isLoading = true))
                    launch {
                        val data = loadOrAwaitWarehouseData()
                        send(
                            when {
                                // Null means every warehouse section is switched off. An empty,
                                // non-loading item is sent in place of the placeholder.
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

    /**
     * Returns null when the COMPETITIVE_POSITION flag is off. The visibility setting is read only
     * after a successful request, so a hidden widget still makes the call.
     */
    private suspend fun loadCompetitivePositionData(refresh: Boolean): CompetitivePositionItemData? {
        if (isFeatureDisabled(GrowthFeatureFlags.COMPETITIVE_POSITION)) {
            return null
        }
        val result = try {
            val position = getCompetitivePositionUseCase.execute(refresh)
            val item = CompetitivePositionItemData(position)
            Result.success(
                if (settingsRepository.storage.getBoolean("show_competitive_position_widget", true)) {
                    item
                } else {
                    null
                }
            )
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Throwable) {
            Result.failure(cause)
        }
        val cause = result.exceptionOrNull()
        if (cause != null) {
            // Unauthorized is not turned into an error item. It is rethrown so that it reaches
            // execute and ends the flow.
            if (cause is ServerException.Unauthorized) {
                throw cause
            }
            // All other failures produce an error item built around an empty
            // CompetitivePositionVO.
            return CompetitivePositionItemData(CompetitivePositionVO()).copy(isLoading = false, isError = true)
        }
        return result.getOrNull()
    }

    private suspend fun loadFinanceReport(refresh: Boolean): FinanceReportItemData? {
        val result = try {
            val report = getFinanceReportRenewedUseCase.execute(null, refresh)
            val history = FinanceReportHistoryData(report.periodRange, report.paidInPeriod.longValue)
            val item = FinanceReportItemData(history)
            Result.success(
                if (settingsRepository.storage.getBoolean("show_finance_report_widget", true)) {
                    item
                } else {
                    null
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // On success this returns the item, or null when show_finance_report_widget is false.
        val e = result.exceptionOrNull() ?: return result.getOrNull()
        // This checks the wrapped cause, not the exception itself. A failure caused by a
        // NullPointerException yields a default item with no error flags.
        if (e.cause is NullPointerException) {
            return FinanceReportItemData()
        }
        if (e is ServerException.Unauthorized) {
            throw e
        }
        // This branch matches only when the server code is CONTRACT_NOT_FOUND and the message is
        // non-null. It sets isError to false and reports the problem through errorState with the
        // contract-not-found description.
        if (e is ServerException.Message &&
            (if (e.serverCode == "CONTRACT_NOT_FOUND") e.message else null) != null
        ) {
            return FinanceReportItemData().copy(
                isLoading = false,
                errorState = FinanceReportItemData.ErrorState(descriptionResId = R.string.error_request_failed_contract_not_found_description),
                isError = false,
            )
        }
        // PERIODS_NOT_FOUND with a non-null message gives an errorState that has no description
        // resource, again with isError false.
        if (e is ServerException.Message &&
            (if (e.serverCode == "PERIODS_NOT_FOUND") e.message else null) != null
        ) {
            return FinanceReportItemData().copy(
                isLoading = false,
                errorState = FinanceReportItemData.ErrorState(descriptionResId = null),
                isError = false,
            )
        }
        // Any other failure, including a known server code with a null message, ends up in this
        // generic error state.
        return FinanceReportItemData().copy(isLoading = false, errorState = null, isError = true)
    }

    private suspend fun loadRatingData(refresh: Boolean): RatingItemData? {
        // Ratings have no stored visibility setting, only the RATING_WIDGET flag.
        if (isFeatureDisabled(GrowthFeatureFlags.RATING_WIDGET)) {
            return null
        }
        val result = try {
            val list = getRatingUseCase.execute(refresh)
            Result.success(RatingItemData(list.toImmutableList()))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        val e = result.exceptionOrNull()
        if (e != null) {
            if (e is ServerException.Unauthorized) {
                throw e
            }
            return RatingItemData().copy(isLoading = false, isError = true)
        }
        return result.getOrNull()
    }

    /**
     * Each section is hidden independently by its own stored setting, and each setting defaults to
     * shown. For example, if show_fbs_widget is false and the others are true, the item becomes
     * (summary, null, fbo). The FBS widget then gets a null waterfall with the summary, and the
     * FBO widget is unaffected.
     */
    private suspend fun loadWarehouseData(refresh: Boolean): WarehousesItemData? {
        val result = try {
            val warehouses = getWarehouseDataUseCase.execute(refresh)
            val warehousesFbsSummary = warehouses.fbsSummary
            val repository = settingsRepository
            val showFbsSummaryWidget = repository.storage.getBoolean("show_fbs_summary_widget", true)
            val storage = repository.storage
            val fbsSummary = if (showFbsSummaryWidget) {
                warehousesFbsSummary
            } else {
                null
            }
            val fbs = if (storage.getBoolean("show_fbs_widget", true)) {
                warehouses.fbs
            } else {
                null
            }
            val fboWidget = if (storage.getBoolean("show_fbo_widget", true)) {
                warehouses.fbo
            } else {
                null
            }
            val item = WarehousesItemData(fbsSummary, fbs, fboWidget)
            // No widget at all when every warehouse section is switched off.
            Result.success(
                if (item.summary == null && item.fbs == null && item.fbo == null) {
                    null
                } else {
                    item
                }
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        val e = result.exceptionOrNull()
        if (e != null) {
            if (e is ServerException.Unauthorized) {
                throw e
            }
            // A failure gives an item with no sections, with its trailing flags passed by
            // position. The FBS and FBO branches in execute map this item by its isLoading and
            // isError flags.
            return WarehousesItemData(null, null, null, false, true)
        }
        return result.getOrNull()
    }
}
