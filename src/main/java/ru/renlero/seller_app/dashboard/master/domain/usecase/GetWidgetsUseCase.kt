/*
 * Streams dashboard widget states for the widgets returned by the settings, in their listed order.
 * For each known type it first sends a loading placeholder, then launches a child coroutine that
 * loads the data and sends the final state into the same channel flow. All loads run at the same
 * time, so final states arrive in the order they finish, not in widget order, and the flow
 * completes only after every launched load ends. FBS and FBO share one warehouse load: whichever
 * of them runs first starts it, and the other awaits the same result.
 */
package ru.renlero.seller_app.dashboard.master.domain.usecase

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import ru.renlero.seller_app.dashboard.master.domain.model.CompetitivePositionData
import ru.renlero.seller_app.dashboard.master.domain.model.FboWarehouseData
import ru.renlero.seller_app.dashboard.master.domain.model.FbsWarehouseData
import ru.renlero.seller_app.dashboard.master.domain.model.FinanceReportData
import ru.renlero.seller_app.dashboard.master.domain.model.QualityIndicesData
import ru.renlero.seller_app.dashboard.master.domain.model.WarehouseSnapshot
import ru.renlero.seller_app.dashboard.master.domain.model.WidgetData
import ru.renlero.seller_app.dashboard.master.presentation.model.RatingItemData
import ru.renlero.seller_app.dashboard.settings.presentation.model.WidgetType

/**
 * Use case для получения данных всех виджетов.
 * Учитывает настройки пользователя (видимые виджеты).
 * Возвращает потоковые обновления WidgetData для каждого виджета по мере загрузки.
 * 
 * Оптимизация: FBS и FBO используют одни данные складов
 * для избежания дублирования запроса.
 */
class GetWidgetsUseCase(
    private val getFinanceReport: suspend (forceRefresh: Boolean) -> Pair<FinanceReport?, String?>,
    private val getPositionScale: suspend (forceRefresh: Boolean) -> PositionScale?,
    private val getCompetitivePosition: suspend (forceRefresh: Boolean) -> CompetitivePosition?,
    /** Загрузка данных складов для FBS/FBO. */
    private val getWarehouseQuantityReport: (forceRefresh: Boolean) -> Flow<WarehouseSnapshot>,
    private val getRatings: suspend (forceRefresh: Boolean) -> List<RatingItemData> = { emptyList() },
    private val dashboardSettings: DashboardSettings
) {

    /**
     * Выполнить загрузку данных всех видимых виджетов.
     * Каждый виджет возвращается как отдельный WidgetData с флагом isLoading.
     *
     * @param refresh если true, данные виджетов загружаются принудительно
     * @param refreshCompetitive если true, данные конкурентной позиции загружаются принудительно
     */
    fun execute(refresh: Boolean = false, refreshCompetitive: Boolean = false): Flow<WidgetData> = channelFlow {
        // Lets only one coroutine at a time check and create the shared load. Without it, FBS and
        // FBO could both see null and start two warehouse loads. The lock is held during the
        // await, so the second caller waits until the load is done.
        val mutex = Mutex()
        // Created per execute call, so each new collection of the flow loads warehouse data again
        // rather than reusing an earlier result.
        var repoDeferred: Deferred<WarehouseSnapshot?>? = null

        // FBS и FBO ждут одну общую загрузку данных складов
        suspend fun loadOrAwaitWarehouseData(): WarehouseSnapshot? = mutex.withLock {
            if (repoDeferred == null) {
                // Started in the channel flow's scope, so the load runs as its child and the flow
                // does not complete before it finishes.
                repoDeferred = async {
                    loadWarehouseData(refresh)
                }
            }
            // For the second caller the deferred has already completed, so await returns the same
            // snapshot at once.
            repoDeferred?.await()
        }

        // Only the listed widgets are loaded. An empty list sends nothing, and the flow completes
        // at once.
        val visibleWidgets = dashboardSettings.getWidgets()

        for (widget in visibleWidgets) {
            when (widget.type) {
                WidgetType.FINANCE_REPORT -> {
                    send(FinanceReportData(
                        financeReport = null,
                        error = null,
                        isLoading = true
                    ))
                    // launch returns immediately, so the loop sends every placeholder before any
                    // load can hold it up.
                    launch {
                        val financeReportData = loadFinanceReport(refresh)
                        // A null result sends nothing, which would leave the loading placeholder
                        // as this widget's last state.
                        if (financeReportData != null) {
                            send(financeReportData)
                        }
                    }
                }

                WidgetType.QUALITY_INDICES -> {
                    send(QualityIndicesData(
                        positionScale = null,
                        isLoading = true,
                        isError = false
                    ))
                    launch {
                        val qualityIndicesData = loadQualityIndices(refresh)
                        if (qualityIndicesData != null) {
                            send(qualityIndicesData)
                        }
                    }
                }

                WidgetType.COMPETITIVE_POSITION -> {
                    send(CompetitivePositionData(
                        competitivePosition = null,
                        isLoading = true,
                        isError = false
                    ))
                    launch {
                        // Only this widget takes the extra flag. For example, refresh = false and
                        // refreshCompetitive = true forces a reload here while every other widget
                        // uses cached data.
                        val useForceRefresh = refresh || refreshCompetitive
                        val competitivePositionData = loadCompetitivePositionData(useForceRefresh)
                        if (competitivePositionData != null) {
                            send(competitivePositionData)
                        }
                    }
                }

                WidgetType.RATING -> {
                    send(RatingItemData(isLoading = true, isError = false))
                    launch {
                        val ratingData = loadRatingData(refresh)
                        if (ratingData != null) {
                            send(ratingData)
                        }
                    }
                }

                WidgetType.FBS -> {
                    send(FbsWarehouseData(isLoading = true, isError = false))
                    launch {
                        val repo = loadOrAwaitWarehouseData()
                        when {
                            // Null means the warehouse flow emitted nothing. The widget then
                            // leaves loading without showing an error.
                            repo == null -> send(FbsWarehouseData(isLoading = false, isError = false))
                            // Only the last snapshot is kept, so a flow that ends on a loading
                            // snapshot leaves this widget loading. Loading is checked before
                            // error, so a snapshot with both flags set shows as loading.
                            repo.isLoading -> send(FbsWarehouseData(isLoading = true, isError = false))
                            repo.isError -> send(FbsWarehouseData(isLoading = false, isError = true))
                            else -> send(FbsWarehouseData(
                                data = repo.wholesaleDistributionItems,
                                itemsTotalValue = repo.wholesaleItemsTotalValue
                            ))
                        }
                    }
                }

                // FBO reads a different field of the same shared snapshot that FBS uses.
                WidgetType.FBO -> {
                    send(FboWarehouseData(data = null, isLoading = true, isError = false))
                    launch {
                        val repo = loadOrAwaitWarehouseData()
                        when {
                            repo == null -> send(FboWarehouseData(data = null, isLoading = false, isError = false))
                            repo.isLoading -> send(FboWarehouseData(data = null, isLoading = true, isError = false))
                            repo.isError -> send(FboWarehouseData(data = null, isLoading = false, isError = true))
                            else -> send(FboWarehouseData(data = repo.fboDistributionItems))
                        }
                    }
                }

                else -> {
                    // Неизвестный тип виджета - пропускаем
                }
            }
        }
    }

    // Passes the report and the error text through unchanged, so a failure shows up as a non-null
    // error with isLoading false.
    private suspend fun loadFinanceReport(forceRefresh: Boolean): FinanceReportData? {
        val (financeReport, error) = getFinanceReport(forceRefresh)
        return FinanceReportData(
            financeReport = financeReport,
            error = error,
            isLoading = false
        )
    }

    // A null scale still produces a non-error state, because isError is always set to false here.
    private suspend fun loadQualityIndices(forceRefresh: Boolean): QualityIndicesData? {
        val positionScale = getPositionScale(forceRefresh)
        return QualityIndicesData(
            positionScale = positionScale,
            isLoading = false,
            isError = false
        )
    }

    // Suspends until the warehouse flow completes and keeps only its last emission, so
    // intermediate snapshots never reach the widgets. An exception from the flow is not caught
    // here.
    private suspend fun loadWarehouseData(forceRefresh: Boolean): WarehouseSnapshot? {
        var last: WarehouseSnapshot? = null
        getWarehouseQuantityReport(forceRefresh).collect { last = it }
        return last
    }

    // The caller has already combined the two refresh flags, so forceRefresh here may come from
    // refreshCompetitive alone.
    private suspend fun loadCompetitivePositionData(forceRefresh: Boolean): CompetitivePositionData? {
        val competitivePosition = getCompetitivePosition(forceRefresh)
        return CompetitivePositionData(
            competitivePosition = competitivePosition,
            isLoading = false,
            isError = false
        )
    }

    // With the default loader, this returns a list that is always empty, and the state has
    // isLoading set to false.
    private suspend fun loadRatingData(forceRefresh: Boolean): RatingItemData? {
        val ratings = getRatings(forceRefresh)
        return RatingItemData(ratings = ratings, isLoading = false)
    }
}
